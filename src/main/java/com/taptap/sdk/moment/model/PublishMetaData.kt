package com.taptap.sdk.moment.model

/**
 * What a moment post carries.
 */
class PublishMetaData
