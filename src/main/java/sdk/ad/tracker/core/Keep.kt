/*
 * Marker annotation with no declared retention or targets, so Kotlin defaults apply.
 */
package sdk.ad.tracker.core

annotation class Keep
