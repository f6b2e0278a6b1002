package ui.root;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Implemented by anything that owns a view tree; getRoot is declared never to return null.
 */
public interface RootHolder {
  @NonNull
  View getRoot();
}
