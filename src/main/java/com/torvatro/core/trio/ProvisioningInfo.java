package com.torvatro.core.trio;

/** The answer to ProvisioningInfoSearch: 2514 its type, 2516 the configurations, 2518 the CallbackSeconds. */
public class ProvisioningInfo extends TrioObject {
}
