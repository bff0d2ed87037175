/*
 * Declares the injector for the streaming pieces: a fragment, a controller, an adapter, a player
 * and two streaming views, one of them full-screen. Each piece is filled through its own method
 * returning Unit.
 */
package app.di

import com.gurtam.bravaro.presentation.support.views.streaming.StreamingView
import com.gurtam.bravaro.presentation.support.views.streaming.StreamingViewFullScreen
import events.StreamAdapter
import reports.StreamFragment
import search.StreamController
import tracker.StreamPlayer

interface StreamingInjector {

    fun injectStreamFragment(target: StreamFragment)

    fun injectStreamController(target: StreamController)

    fun injectStreamAdapter(target: StreamAdapter)

    fun injectPlayer(target: StreamPlayer)

    fun injectStreamingView(target: StreamingView)

    fun injectFullScreen(target: StreamingViewFullScreen)

    /**
     * This Builder takes no inputs; build() alone yields the injector.
     */
    interface Builder {

        fun build(): StreamingInjector
    }
}
