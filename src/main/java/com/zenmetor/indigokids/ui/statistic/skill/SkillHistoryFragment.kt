package com.zenmetor.indigokids.ui.statistic.skill

const val SKILL_ID = "SKILL_ID"
const val TESTS_SIZE = "TESTS_SIZE"
