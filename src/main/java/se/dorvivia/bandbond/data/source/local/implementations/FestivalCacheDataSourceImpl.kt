package se.dorvivia.bandbond.data.source.local.implementations

/**
 * Public top-level constant, reachable across the project without any class qualifier.
 */
const val SKIP_INSERT: Long = -100
