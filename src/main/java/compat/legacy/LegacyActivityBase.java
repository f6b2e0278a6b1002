package compat.legacy;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Adds no members to AppCompatActivity; deprecated in favour of AppCompatActivity itself.
 */
@Deprecated
public class LegacyActivityBase extends AppCompatActivity {}
