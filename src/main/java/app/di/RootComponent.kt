/*
 * Exposes the core AppModule and the Builders for the app, streaming and push-service injectors
 * from one root.
 */
package app.di

import core.AppModule

interface RootComponent {
    val appModule: AppModule
    val appComponentModule: AppComponent.Builder
    val injectorModule: StreamingInjector.Builder
    val pushModule: PushServiceInjector.Builder
}
