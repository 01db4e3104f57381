/*
 * Abstract base for events; TrackerImpl.send reports only the subclass's simple name.
 */
package com.kakao.ad.common.json

abstract class Event
