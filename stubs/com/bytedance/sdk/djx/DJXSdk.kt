package com.bytedance.sdk.djx

import android.content.Context
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams

/**
 * Stand-in for the short-drama SDK: a small working replacement for its content server and
 * player. Its catalogue of dramas is the data file dramas.tsv beside this class (id, title,
 * episodes, cover colour); history and favourites are kept while the app runs.
 */
object DJXSdk {
    private var started = false

    fun interface StartListener {
        fun onStartComplete(success: Boolean, message: String?)
    }

    /** Loads the catalogue and reports the start. */
    fun start(context: Context, listener: StartListener) {
        val stream = DJXSdk::class.java.getResourceAsStream("dramas.tsv")
        started = stream != null
        stream?.bufferedReader()?.useLines { lines ->
            DJXDramaService.catalogue = lines.filter { it.isNotBlank() }.map { line ->
                val (id, title, total, cover) = line.split('\t')
                DJXDrama(id.toLong(), title, total.toInt(), cover)
            }.toList()
        }
        listener.onStartComplete(started, if (started) null else "no catalogue for ${context.packageName}")
    }

    fun isStartSuccess() = started

    fun service() = DJXDramaService

    fun factory() = DJXWidgetFactory
}

/** The SDK's content service: dramas by id, the watch history and the favourites (追剧). */
object DJXDramaService {
    internal var catalogue: List<DJXDrama> = emptyList()
    private val history = LinkedHashMap<Long, DJXDrama>()
    private val favorites = LinkedHashMap<Long, DJXDrama>()

    interface DramaCallback {
        fun onSuccess(dramas: List<DJXDrama>)
        fun onError(code: Int, message: String?)
    }

    fun find(id: Long) = catalogue.firstOrNull { it.id == id }

    /** The catalogue's dramas for [ids], in their order; unknown ids are left out. */
    fun requestDrama(ids: List<Long>, callback: DramaCallback) {
        callback.onSuccess(ids.mapNotNull { id -> find(id)?.copy() })
    }

    /** Page [page] (from 1) of [count] dramas of the history, newest first. */
    fun getDramaHistory(page: Int, count: Int, callback: DramaCallback) {
        if (page < 1 || count < 1) return callback.onError(-1, "bad page $page of $count")
        callback.onSuccess(history.values.reversed().drop((page - 1) * count).take(count).map { it.copy() })
    }

    fun clearDramaHistory() = history.clear()

    /** Records that [episode] of [drama] was watched. */
    fun recordHistory(drama: DJXDrama, episode: Int) {
        history.remove(drama.id)
        history[drama.id] = drama.copy(index = episode)
    }

    fun getFavorites(callback: DramaCallback) = callback.onSuccess(favorites.values.reversed().map { it.copy() })

    fun isFavorite(id: Long) = favorites.containsKey(id)

    fun setFavorite(drama: DJXDrama, favorite: Boolean) {
        if (favorite) favorites[drama.id] = drama.copy() else favorites.remove(drama.id)
    }
}

/** The SDK's page factory. */
object DJXWidgetFactory {
    fun createDramaDetail(params: DJXWidgetDramaDetailParams): IDJXWidget {
        val page = DJXDramaPlayerFragment().apply { this.params = params }
        return object : IDJXWidget {
            override val fragment = page
        }
    }
}
