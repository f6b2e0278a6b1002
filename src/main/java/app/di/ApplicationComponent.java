package app.di;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Application level. Its concrete subclass is built only through AppComponent.builder.
 */
public abstract class ApplicationComponent implements ApplicationInjector, i7.a_2.a_3, m7.b_2.b_3, GeneratedComponent {
}
