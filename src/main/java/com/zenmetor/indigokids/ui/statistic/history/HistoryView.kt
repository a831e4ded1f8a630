/*
 * Holds an optional list of History records, null by default.
 */
package com.zenmetor.indigokids.ui.statistic.history

import com.zenmetor.indigokids.data.entites.History

data class HistoryView(
    val histories: List<History>? = null
)
