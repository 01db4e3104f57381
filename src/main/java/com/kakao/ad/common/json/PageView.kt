/*
 * Event subclass that adds no members or behavior of its own.
 */
package com.kakao.ad.common.json

class PageView : Event()
