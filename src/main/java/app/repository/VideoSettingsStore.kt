/*
 * Declares video settings. It covers global stream values such as quality, bitrate, fps, buffer
 * size and timeout, plus flags for streaming, recording, sound and auto-start. It also holds
 * per-unit UnitStreamsSettings.
 */
package app.repository

import com.gurtam.bravaro.domain.entities.video.UnitStreamsSettings

interface VideoSettingsStore {
    /**
     * Stream states come back as one map from Long id to Boolean.
     */
    fun getAllStreamStates(): Map<Long, Boolean>
    fun isStreaming(): Boolean
    val isAutoStartEnabled: Boolean
    fun resetSettings()
    fun setQuality(quality: Int)
    fun setBitrate(bitrate: Int)
    fun getUnitStreamSettings(unitId: Long): UnitStreamsSettings
    fun setBufferSize(bufferSize: Int)
    fun saveSettings(unitId: Long, name: String, settings: UnitStreamsSettings)
    fun updateMediaUnit(unitId: Long, settings: UnitStreamsSettings)
    fun setAutoStartEnabled(enabled: Boolean)
    fun setFps(fps: Int)
    fun isRecording(): Boolean
    fun clearSettings()
    fun setTimeout(timeout: Int)
    /**
     * getUnitStreamSettings is overloaded; this form adds a name, matching the unit id and name
     * that saveSettings takes.
     */
    fun getUnitStreamSettings(unitId: Long, name: String): UnitStreamsSettings
    fun getStreamUrl(): String
    fun isSoundEnabled(): Boolean
    fun setSoundEnabled(enabled: Boolean)
    fun setRecording(recording: Boolean)
}
