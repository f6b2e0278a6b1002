package compat.legacy;

import activities.ActivityBase;

/**
 * Adds no members to ActivityBase; deprecated in favour of ActivityBase itself.
 */
@Deprecated
public class LegacyActivityBase extends ActivityBase {}
