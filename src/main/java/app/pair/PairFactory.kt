package app.pair

/**
 * Nulls pass through unchanged; the first argument becomes the pair's first.
 */
val factory: (Any?, Any?) -> Pair<Any?, Any?>
        = { v, w -> v to w }
