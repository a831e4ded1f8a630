/*
 * Event-name strings kept as compile-time constants so every caller uses one spelling. Callers
 * pass the string value, so changing a value changes the name they send.
 */
package com.zenmetor.indigokids.utils

const val EVENT_START_TRIAL = "StartTrial"
const val EVENT_FIRST_TUTORIAL = "first_tutorial"
const val EVENT_SECOND_TUTORIAL = "second_tutorial"
const val EVENT_THIRD_TUTORIAL = "third_tutorial"
const val EVENT_FIRST_SUBSCRIBE_DISPLAY = "first_suscribe_display"
const val EVENT_SUBS_CONVERT = "store_subs_convert"
const val EVENT_FIRST_OPEN_ANY_EXERCISE = "first_open_any_exercise"
const val EVENT_FIRST_START_CONTROL_TEST = "first_start_control_test"
const val EVENT_FIRST_END_CONTROL_TEST = "first_end_control_test"
const val EVENT_FIRST_SKIP_SUBSCRIBE = "first_skip_suscribe"
