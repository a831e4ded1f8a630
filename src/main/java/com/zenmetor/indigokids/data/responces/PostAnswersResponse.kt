/*
 * Reports whether answering finished; conclusion and next control date may be null.
 */
package com.zenmetor.indigokids.data.responces

data class PostAnswersResponse(
    val finished: Boolean,
    val conclusion: String?,
    val nextControlDate: String?
)
