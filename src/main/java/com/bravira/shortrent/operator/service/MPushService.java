/*
 * Subclasses the push SDK's PushService without adding or overriding anything.
 */
package com.bravira.shortrent.operator.service;

import com.igexin.sdk.PushService;

public class MPushService extends PushService {
}
