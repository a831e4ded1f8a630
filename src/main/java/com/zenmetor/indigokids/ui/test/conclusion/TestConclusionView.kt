/*
 * Carries the conclusion text; the default null is ignored by the observer.
 */
package com.zenmetor.indigokids.ui.test.conclusion

data class TestConclusionView(val conclusion: String? = null)
