package com.q1.sdk.common.repository.base;

/**
 * Base of the SDK's repositories: each keeps one kind of SDK state. CacheFactory builds one
 * instance per class through the no-argument constructor and shares it.
 */
public abstract class AbsRepository {
}
