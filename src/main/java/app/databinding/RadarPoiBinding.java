package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.model.LatLng;
import com.jalvibex.radar.model.RadarPoiEntity;

/**
 * Holds the point, its list index and the position for the subclass to read when it binds. No
 * setters are declared here.
 */
public abstract class RadarPoiBinding extends ViewDataBinding {


  protected RadarPoiEntity poi;

  protected Integer radarIndex;

  protected LatLng position;

  protected RadarPoiBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
