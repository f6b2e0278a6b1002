package compat.legacy;

import androidx.fragment.app.Fragment;

/**
 * Adds no members to Fragment; deprecated in favour of Fragment itself.
 */
@Deprecated
public class LegacyFragmentBase extends Fragment {}
