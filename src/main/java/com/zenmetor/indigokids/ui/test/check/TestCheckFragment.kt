package com.zenmetor.indigokids.ui.test.check

const val TEST_ID = "TEST_ID"
