/*
 * build() passes the defaults to RemoteConfig.setDefaults and returns that shared object, so every
 * Builder configures the same instance.
 */
package remoteconfig

import config.RemoteConfig

/**
 * Registers the remote-config defaults: Builder(defaults).build() hands them to config.RemoteConfig.
 */
object RemoteConfigLoader {
    class Builder(private val defaults: Map<String, Any>) {
        fun build(): RemoteConfig {
            RemoteConfig.setDefaults(defaults)
            return RemoteConfig
        }
    }
}
