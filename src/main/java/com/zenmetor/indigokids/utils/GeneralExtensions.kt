package com.zenmetor.indigokids.utils

// Copies the list so it can be modified in "mutatorBlock" without changing the original list
fun <T : Any> List<T?>.copy(mutatorBlock: (MutableList<T?>) -> Unit): List<T> {
    val copiedList = this.toMutableList()
    mutatorBlock(copiedList)

    // The cast is unchecked: nulls left in the list are not removed.
    @Suppress("UNCHECKED_CAST")
    return copiedList as List<T>
}
