package request

import core.RequestCore
import response.ResponseDecoder
import response.ResponseSteps

/**
 * A call, how its answer's payload is found (steps) and how it is read (decoder).
 */
class HttpRequest<T>(
    val core: RequestCore<*>,
    val decoder: ResponseDecoder<T>,
    val steps: ResponseSteps,
)
