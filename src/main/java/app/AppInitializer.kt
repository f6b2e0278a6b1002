/*
 * The single step of app-wide setup here is FirebaseApp.initializeApp with the Application.
 */
package app

import android.app.Application
import com.google.firebase.FirebaseApp

/**
 * App-wide SDK setup run from Application.onCreate: Firebase, which the analytics events go to.
 * Without Firebase options in the resources, Firebase stays uninitialized and this does nothing.
 */
object AppInitializer {
    fun init(application: Application) {
        FirebaseApp.initializeApp(application)
    }
}
