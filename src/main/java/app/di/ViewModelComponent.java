package app.di;

import dagger.hilt.internal.GeneratedComponent;

/**
 * View model level. Its instances are created from the retained component.
 */
public abstract class ViewModelComponent implements h7.d_2, l7.c_2.c_3, GeneratedComponent {
}
