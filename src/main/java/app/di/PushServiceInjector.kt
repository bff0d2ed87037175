/*
 * Declares injection entry points for the Firebase and Huawei push services, plus a Builder whose
 * no-argument build() yields the injector.
 */
package app.di

import com.gurtam.bravaro.pushes.FirebasePushService
import com.gurtam.bravaro.pushes.HuaweiPushService

interface PushServiceInjector {

    fun injectFirebase(target: FirebasePushService)

    fun injectHuawei(target: HuaweiPushService)

    interface Builder {

        fun build(): PushServiceInjector
    }
}
