package com.evmevo.android.remoteconfig.api.model;

import java.util.Map;

import unnamed.TypedConfigValue;

/**
 * Remote configuration: feature switches, typed parameters and the names of those that take
 * effect at once rather than at the next start.
 */
public class ApiConfigs {
    public String name;
    public Map<String, Boolean> features;
    public Map<String, TypedConfigValue> parameters;
    public String[] immediatelyEffectiveFeatures;
    public String[] immediatelyEffectiveParameters;
}
