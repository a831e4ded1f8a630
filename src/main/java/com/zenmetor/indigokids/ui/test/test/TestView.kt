/*
 * Holds the question list and control-test flag that TestFragment's observer renders.
 */
package com.zenmetor.indigokids.ui.test.test

import com.zenmetor.indigokids.data.entites.Question

data class TestView constructor(
  val questions: List<Question>? = null,
  val isTestControl: Boolean?= null

)
