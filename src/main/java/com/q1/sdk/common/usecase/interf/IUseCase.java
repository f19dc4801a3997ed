package com.q1.sdk.common.usecase.interf;

/**
 * Marks a use case: a piece of SDK logic over the repositories. CacheFactory builds one instance
 * per class through the no-argument constructor and shares it.
 */
public interface IUseCase {
}
