/*
 * Three tutorial pages, each naming the layout resource id that holds it.
 */
package com.zenmetor.indigokids.ui.unauthorized.tutorial

import com.zenmetor.indigokids.R

enum class TutorialPagerEnum(val layoutResourceId: Int) {
    FIRST(R.layout.tutorial_page_first),
    SECOND(R.layout.tutorial_page_second),
    THIRD(R.layout.tutorial_page_third)
}
