package app.di;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Retained level, which sits between the application and activity components.
 */
public abstract class ActivityRetainedComponent implements h7.b_2, m7.a_2.a_3, m7.b_2.d_2, GeneratedComponent {
}
