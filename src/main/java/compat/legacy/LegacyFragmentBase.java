package compat.legacy;

import fragments.FragmentBase;

/**
 * Adds no members to FragmentBase; deprecated in favour of FragmentBase itself.
 */
@Deprecated
public class LegacyFragmentBase extends FragmentBase {}
