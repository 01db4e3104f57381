/*
 * Unchecked exception carrying only a message; the test expects init to throw it without
 * permissions.
 */
package com.kakao.ad.tracker

class KakaoAdException(message: String) : RuntimeException(message)
