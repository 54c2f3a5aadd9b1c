/*
 * Runs one of many small jobs chosen by an integer taskId, with an untyped target and argument
 * that each branch of run() casts to the types it needs. Most branches are short hand-offs:
 * delivering a result to a reply object, posting to a handler, or setting fields on the target.
 * The longer paths are the RTSP message handling in handleRtspResponse, the request-queue update
 * in updateRequestQueue, the player-info update under id 0, App Check token storage under ids 4
 * and 5, and image compression under id 24. Shared state lives only in the target objects, and
 * several branches lock the target before changing it.
 */
package app.worker

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.util.Log
import androidx.profileinstaller.ProfileInstallerInitializer
import appcheck.AppCheckManager
import appcheck.AppCheckTokenData
import appcheck.TokenStorage
import appcore.AppInstance
import audio.AudioEventData
import audio.AudioEventTask
import audio.AudioSinkHandler
import audio.AudioSinkOwner
import bridge.ReplyHolder
import cache.CacheDirProvider
import callbacks.MessageCallback
import common.RetryableException
import common.Timeline
import completion.CallbackCompleter
import components.LazyValueSet
import components.OptionalValue
import components.RequestQueue
import config.ConfigFactory
import config.ConfigHolder
import config.ListBuilder
import core.Done
import encoders.Encoder
import enums.Ordinals
import executors.ThreadSettings
import exif.ExifReader
import extractor.SeekMap
import extractor.UnseekableSeekMap
import failures.PlaybackFailure
import ffmpeg.ErrorReporter
import ffmpeg.ResultHandler
import files.FileTree
import files.FileTreeIterator
import fonts.FontCallback
import formats.FormatRegistry
import futures.FutureBase
import handlers.LooperHandler
import imagecompress.CompressRequest
import imageplugin.CompressPlugin
import inject.ValueProvider
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService
import logging.PluginLog
import media.Record
import pickers.FragmentHost
import app.platform.PlatformAdapter
import playlist.PlaylistCallback
import playlist.PlaylistEntry
import playlist.PlaylistLoader
import playlistload.PlaylistBundle
import playservices.ServicesAvailability
import playservices.ServicesAvailabilityHolder
import profile.AsyncHandlers
import profile.ProfileTask
import requests.QueuedRequest
import requests.RequestState
import requests.RequestTarget
import results.ReplyResult
import rtsp.DescribeResponse
import rtsp.MessageListener
import rtsp.PlayResponse
import rtsp.RtpInfoParser
import rtsp.RtspHeaders
import rtsp.RtspRequest
import rtsp.RtspSender
import rtsp.RtspSession
import rtsp.RtspUtil
import rtsp.SessionDescriptionParser
import rtsp.SessionTiming
import rtsp.UnsupportedTransportError
import safetynet.AttestationApi
import safetynet.AttestationClient
import shared.TaggedObject
import source.PeriodId
import tasks.TaskSource
import util.Checks
import util.Utils
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.Serializable
import java.util.HashSet
import java.util.Random
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.function.Consumer
import org.json.JSONException
import org.json.JSONObject

/**
 * target and _arg carry no type; each taskId branch in run() casts them to its own types, so a
 * task built with a mismatched pair fails with a ClassCastException only when run() executes.
 */
class WorkerTask(@JvmField val target: Any?, @JvmField val taskId: Int, @JvmField val _arg: Any?): Runnable {

    /**
     * Builds a task that run() handles as taskId 20, which writes bytes through the sender's
     * output; the message argument is not stored.
     */
    constructor(sender: RtspSender?, bytes: ByteArray?, message: ConfigHolder?): this(sender, 20, bytes)

    /**
     * Builds a taskId 12 task, which checks services availability for the given context and
     * completes taskSource with either a client or an error.
     */
    constructor(context: Context?, taskSource: TaskSource?): this(context, 12, taskSource) {
        ServicesAvailabilityHolder.lock
    }

    /**
     * lines holds the lines of one RTSP message. A first line that matches the status-line pattern
     * makes it a response; anything else is handled as a request sent by the server.
     */
    private fun handleRtspResponse() {
        // The listener gives access to the session whose pending requests, credentials and sender
        // this method reads and changes.
        val listener = (target as MessageListener)
        val lines = (_arg as ConfigFactory<String>)
        val session = listener.session
        // A first line matching the status-line pattern is treated as a response; any other first
        // line is treated as a request sent by the server.
        if (RtspUtil.STATUS_LINE.matcher(lines[0]).matches()) {
            // A fresh matcher is built because the one from the if test is not kept, and matches()
            // has to succeed on it before group() can be read.
            val matcher = RtspUtil.STATUS_LINE.matcher(lines[0])
            Checks.argument(matcher.matches())
            // Group 1 is parsed as the status code that the when below switches on.
            val statusCode = matcher.group(1)!!.toInt()
            // The first empty line ends the headers; a missing blank line gives -1 and a blank
            // first header line gives 0, and both fail the check.
            val endOfHeaderIndex = lines.indexOf("")
            Checks.argument(endOfHeaderIndex > 0)
            // For lines [status line, "CSeq: 3", "", "v=0"], headerLines is ["CSeq: 3"] and the
            // body is ["v=0"].
            val headerLines = lines.subList(1, endOfHeaderIndex)
            val headersBuilder = TaggedObject(11)
            headersBuilder.addHeaderLines(headerLines)
            val headers = RtspHeaders(headersBuilder)
            val body = lines.subList(endOfHeaderIndex + 1, lines.size)
            // Body lines are joined back into one string with the RTSP separator before being
            // stored in the record.
            val message = body.joinToString(RtspUtil.separator)
            val response = Record(statusCode, headers, message)
            val responseHeaders = (response.first as RtspHeaders)
            // CSeq ties the response to a pending request; a non-numeric value throws
            // NumberFormatException from toInt, which is outside the try below and so leaves
            // run().
            val cseq = responseHeaders.first("CSeq")
            Checks.notNull(cseq)
            val requestId = cseq.toInt()
            // A response whose CSeq has no pending request is dropped without any callback.
            val request = RtspSession.pendingRequests(session).get(requestId) as RtspRequest?
            if (request != null) {
                // The entry is removed before handling, so a repeated response with the same CSeq
                // finds nothing and is ignored.
                RtspSession.pendingRequests(session).remove(requestId)
                // Set only by the catches at the end of the try; each handled path returns before
                // it is read.
                var cancelReason: Exception? = null
                try {
                    // Handled cases return; a status not listed here, or a 401 that cannot be
                    // retried, falls through to the generic failure after the when.
                    when (response.number) {
                        200 -> {
                            // request.method is an integer code; codes whose 200 needs no action
                            // return at once, and an unknown code throws IllegalStateException,
                            // which these catches do not handle.
                            when (request.method) {
                                1 -> return
                                2 -> {
                                    // The body is parsed as a session description; if the parser
                                    // throws RetryableException or IllegalArgumentException, the
                                    // catches below turn it into a session failure.
                                    listener.onDescribeResponseReceived(DescribeResponse(responseHeaders,
                                        12, SessionDescriptionParser.parse(response.second as String?)))
                                    return
                                }
                                3, 8 -> return
                                4 -> {
                                    // The Public header is parsed and wrapped in a PlatformAdapter
                                    // for onOptionsResponseReceived; a missing header passes null
                                    // to parsePublicHeader.
                                    val optionsResponse = PlatformAdapter(RtspUtil.parsePublicHeader(responseHeaders.first("Public")))
                                    listener.onOptionsResponseReceived(optionsResponse)
                                    return
                                }
                                5 -> {
                                    listener.onPauseResponseReceived()
                                    return
                                }

                                6 -> {
                                    val rangeHeader = responseHeaders.first("Range")
                                    // Without a Range header the play response uses
                                    // SessionTiming.DEFAULT.
                                    val timing =
                                        if (rangeHeader == null) SessionTiming.DEFAULT else SessionTiming.parse(rangeHeader)
                                    // A RetryableException while parsing RTP-Info only empties the
                                    // per-track timings; the play response is still delivered.
                                    val trackTimings: ConfigHolder = try {
                                        val rtpInfoHeader = responseHeaders.first("RTP-Info")
                                        if (rtpInfoHeader == null) ConfigFactory.empty() else RtpInfoParser.parse(
                                            RtspSession.uri(session),
                                            rtpInfoHeader
                                        )
                                    } catch (e: RetryableException) {
                                        ConfigFactory.empty()
                                    }
                                    val playResponse = PlayResponse(timing, trackTimings)
                                    listener.onPlayResponseReceived(playResponse)
                                    return
                                }

                                7 -> return
                                9, 11 -> return

                                10 -> {
                                    val sessionId = responseHeaders.first("Session")
                                    val transport = responseHeaders.first("Transport")
                                    // Both Session and Transport are required for this method;
                                    // missing either throws, and the catch below turns that into a
                                    // PlaybackFailure.
                                    if (sessionId == null || transport == null) {
                                        val errorMessage =
                                            "Missing mandatory session or transport header"
                                        throw RetryableException.create(errorMessage, null)
                                    }
                                    // The Session header value is parsed and wrapped in a tagged
                                    // setup response for the listener.
                                    val newSession = RtspUtil.parseSession(sessionId)
                                    val setupResponse =
                                        TaggedObject(12, newSession)
                                    listener.onSetupResponseReceived(setupResponse)
                                    return
                                }

                                12 -> return
                                else -> throw IllegalStateException()
                            }
                        }

                        301, 302 -> {
                            // A retryState of -1 is left unchanged; any other value is reset to 0
                            // before the redirect is followed.
                            if (session.retryState != -1) {
                                session.retryState = 0
                            }
                            val locationHeader = responseHeaders.first("Location")
                            // A redirect without Location is reported through the session listener
                            // instead of RtspSession.fail.
                            if (locationHeader == null) {
                                session.listener.onSessionFailed("Redirection without new location.", null)
                                return
                            }
                            val redirectUri = Uri.parse(locationHeader)
                            // User info is stripped from the stored endpoint and kept separately
                            // as credentials; the sender then restarts against the session URI
                            // with the current session id.
                            session.endpoint = RtspUtil.withoutUserInfo(redirectUri)
                            session.credentials = RtspUtil.parseUserInfo(redirectUri)
                            RtspSession.sender(session).restart(RtspSession.uri(session), session.sessionId)
                            return
                        }

                        401 -> { // Unauthorized
                            // Only one authenticated retry is made: with no credentials, or once
                            // authAttempted is set, a 401 falls through to the generic failure.
                            if (session.credentials != null && !session.authAttempted) {
                                val authHeaders = responseHeaders.values.get(RtspHeaders.canonical("WWW-Authenticate"))
                                if (authHeaders.isEmpty()) {
                                    throw RetryableException.create(
                                        "Missing WWW-Authenticate header in a 401 response.",
                                        null
                                    )
                                }
                                // Each WWW-Authenticate value is parsed in order; the loop stops
                                // at the first with kind 2, otherwise authInfo keeps the last one
                                // parsed.
                                for (i in authHeaders.indices) {
                                    session.authInfo = RtspUtil.parseAuth(authHeaders[i] as String)
                                    if (session.authInfo.kind == 2) {
                                        break
                                    }
                                }
                                // The retry is requested before authAttempted is set, so a second
                                // 401 for the retried request takes the failure path.
                                RtspSession.sender(session).retry()
                                session.authAttempted = true
                                return
                            }
                        }

                        461 -> { // Unsupported Transport
                            // The message is the method name and status, for example the name for
                            // method 10 followed by 461.
                            val errorMessage = "${RtspUtil.methodName(request.method)} ${response.number}"
                            val transport = request.headers.first("Transport")
                            Checks.notNull(transport)
                            // Method 10, whose 200 response above yields a setup response, fails
                            // with UnsupportedTransportError when its Transport value lacks TCP;
                            // every other case fails with PlaybackFailure.
                            RtspSession.fail(
                                session,
                                if (request.method == 10 && !transport.contains("TCP")) {
                                    UnsupportedTransportError(errorMessage)
                                } else {
                                    PlaybackFailure(errorMessage)
                                }
                            )
                            return
                        }
                    }
                    // Generic failure for any status not handled above, with the same
                    // method-and-status message.
                    val errorMessage = "${RtspUtil.methodName(request.method)} ${response.number}"
                    RtspSession.fail(session, PlaybackFailure(errorMessage))
                    return
                } catch (e: RetryableException) {
                    cancelReason = e
                } catch (e: IllegalArgumentException) {
                    cancelReason = e
                }
                // Reached only after one of the catches ran, so cancelReason is non-null here.
                RtspSession.fail(session, PlaybackFailure(cancelReason!!))
            }
        } else {
            // The server sent a request; it is parsed only far enough to read its CSeq and then
            // refused.
            val requestLine = lines[0]
            val requestLineMatcher = RtspUtil.REQUEST_LINE.matcher(requestLine)
            // The request line has to match and the method name has to parse; the parsed method is
            // discarded.
            Checks.argument(requestLineMatcher.matches())
            val method = requestLineMatcher.group(1)!!
            RtspUtil.parseMethod(method)
            val endOfHeaderIndex = lines.indexOf("")
            Checks.argument(endOfHeaderIndex > 0)
            val headerLines = lines.subList(1, endOfHeaderIndex)
            val headersBuilder = TaggedObject(11)
            headersBuilder.addHeaderLines(headerLines)
            val headers = headersBuilder.buildHeaders()
            // CSeq is required here; a missing header throws NullPointerException from the
            // non-null assertion.
            val cseq = headers.first("CSeq")!!
            val cseqNumber = cseq.toInt()
            // cseqRecord pairs the next local sequence number, in number, with the session used to
            // answer, in second.
            val cseqRecord = session.cseqRecord
            val cseqSession = cseqRecord.second as RtspSession
            // Requests sent by the server are always answered with 405
            val response = Record(405, TaggedObject(cseqNumber, cseqSession.userAgent, cseqSession.sessionId).buildHeaders(), "")
            val responseHeaders =
                (response.first as RtspHeaders)
            // The built headers have to contain CSeq so the server can match the reply to its
            // request.
            Checks.argument(responseHeaders.first("CSeq") != null)
            val responseBuilder = ListBuilder()
            // Builds the status line, here "RTSP/1.0 405 Method Not Allowed"; a code not listed in
            // the when throws IllegalArgumentException.
            responseBuilder.add(Utils.format("%s %s %s", "RTSP/1.0", response.number, when (response.number) {
                200 -> "OK"
                301 -> "Move Permanently"
                302 -> "Move Temporarily"
                400 -> "Bad Request"
                401 -> "Unauthorized"
                404 -> "Not Found"
                405 -> "Method Not Allowed"
                454 -> "Session Not Found"
                455 -> "Method Not Valid In This State"
                456 -> "Header Field Not Valid"
                457 -> "Invalid Range"
                461 -> "Unsupported Transport"
                500 -> "Internal Server Error"
                505 -> "RTSP Version Not Supported"
                else -> throw IllegalArgumentException()
            }))
            // Each header value becomes its own "Name: value" line, so a header with two values
            // gives two lines.
            val headersToSend = responseHeaders.toMultimap()
            for (headerName in headersToSend.keys().unmodifiableIterator()) {
                val headerValues = headersToSend.get(headerName as String)
                for (i in headerValues.indices) {
                    responseBuilder.add(Utils.format("%s: %s", headerName, headerValues[i]))
                }
            }
            // The empty line ends the header block; the empty body follows it.
            responseBuilder.add("")
            responseBuilder.add(response.second as String?)
            val responseLines = responseBuilder.build()
            // The reply lines are sent over the channel of the session held in cseqRecord.
            cseqSession.channel.send(responseLines)
            // Keeps the local sequence number above any CSeq the server used: number 4 with server
            // CSeq 7 gives 8, while CSeq 2 leaves 4.
            cseqRecord.number = Math.max(cseqRecord.number, cseqNumber + 1)
        }
    }

    /**
     * Runs under the queue's lock. The active set is copied before the request is added, so the
     * request is dispatched first and then every request that was already active.
     */
    private fun updateRequestQueue() {
        val queue = (target as RequestQueue)
        val request = (_arg as QueuedRequest?)
        // All queue changes and dispatches happen while holding the queue's monitor.
        synchronized(queue) {
            val active = HashSet(queue.active)
            // The request moves from pending to active; the snapshot taken just above does not
            // include it.
            queue.pending.remove(request)
            queue.active.add(request)
            val state = request!!.state
            val data = state?.data
            // With no state, no data or a non-persistent target, the request's key mapping is
            // dropped.
            if (state == null || data == null || !(data.target as RequestTarget).isPersistent()) {
                if (request.state?.key() != null) {
                    queue.byKey.remove(request.state?.key())
                }
            }
            // The new request is dispatched first, then each request from the snapshot.
            queue.dispatch(request)
            for (activeRequest in active) {
                queue.dispatch(activeRequest)
            }
        }
    }

    /**
     * Dispatches on taskId; ids 0 to 28 have their own branches and any other id is handled as a
     * byte-array reply.
     */
    override fun run() {
        when (taskId) {
            0 -> {
                val player = (target as PlayerImpl)
                val update = (_arg as InfoUpdate)
                // Each update acknowledges update.acks pending operations; the new info is applied
                // only when the count returns to 0.
                player.pendingAcks -= update.acks
                var positionDiscontinuity = update.discontinuity
                // A discontinuity flagged by any update in a batch is remembered with its reason
                // until the batch completes.
                if (positionDiscontinuity) {
                    player.pendingReason = update.reason
                    player.hasPendingDiscontinuity = true
                }
                if (player.pendingAcks == 0) {
                    val newTimeline: Timeline = update.info.timeline
                    // Moving from a non-empty to an empty timeline clears the masking index and
                    // masking position.
                    if (!player.playbackInfo.timeline.isEmpty() && newTimeline.isEmpty()) {
                        player.maskingIndex = -1
                        player.maskingPositionMs = 0L
                    }
                    if (!newTimeline.isEmpty()) {
                        // A non-empty timeline must be a PlaylistTimeline with one child per
                        // holder; each holder gets the child at its index.
                        val timelines = (newTimeline as PlaylistTimeline).timelines
                        Checks.state(timelines.size == player.holders.size)
                        for (i in timelines.indices) {
                            val mediaSourceInfoHolder = player.holders[i]
                            mediaSourceInfoHolder.timeline = timelines[i]
                        }
                    }
                    var discontinuityPositionUs = SessionTiming.TIME_UNSET
                    if (player.hasPendingDiscontinuity) {
                        // From here, positionDiscontinuity means the period or the requested
                        // position differs from the current playback info.
                        positionDiscontinuity = update.info.periodId != player.playbackInfo.periodId || update.info.requestedPositionUs != player.playbackInfo.positionUs
                        if (positionDiscontinuity) {
                            // For an empty timeline or an ad period the requested position is used
                            // as is; otherwise the period offset is added, so 2000000 us with
                            // offsetUs 500000 gives 2500000.
                            if (newTimeline.isEmpty() || update.info.periodId.isAd()) {
                                discontinuityPositionUs = update.info.requestedPositionUs
                            } else {
                                val period = player.period
                                newTimeline.getPeriod(update.info.periodId.periodUid, period)
                                discontinuityPositionUs = update.info.requestedPositionUs + period.offsetUs
                            }
                        }
                    } else {
                        // With no pending discontinuity the update is applied without a position
                        // jump.
                        discontinuityPositionUs = SessionTiming.TIME_UNSET
                        positionDiscontinuity = false
                    }
                    // The flag is cleared before updateInfo so the next batch starts fresh.
                    player.hasPendingDiscontinuity = false
                    player.updateInfo(update.info, 1, positionDiscontinuity, player.pendingReason, discontinuityPositionUs, -1)
                }
            }

            1 -> {
                val message = (_arg as PlayerMessage)
                val player = (target as PlayerInternal)
                // A PlayerError from the handler is logged and rethrown unchecked; the finally has
                // already marked the message processed.
                try {
                    synchronized(message) {}
                    try {
                        message.target.handleMessage(message.type, message.payload)
                    } finally {
                        message.markProcessed(true)
                    }
                } catch (e: PlayerError) {
                    Checks.warn("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    throw RuntimeException(e)
                }
            }

            2 -> {
                // Sends an analytics event stamped with the event time for the current reading
                // period.
                val sinkHandler = (target as AudioSinkHandler)
                val stats = (_arg as DecoderStats)
                synchronized(stats) {}
                val listener = sinkHandler.listener
                val analytics = listener.owner.analytics
                analytics.sendEvent(
                    analytics.eventTimeFor(analytics.periodTracker.readingPeriod as PeriodId),
                    1013,
                    EventAction(22)
                )
            }

            3 -> {
                val eventData = (_arg as AudioEventData?)
                val sinkHandler = ((target as PlatformAdapter).target as AudioSinkOwner).sinkHandler
                val handler = sinkHandler.handler
                // Without a handler the event is dropped; otherwise it is posted as an
                // AudioEventTask to that handler's thread.
                if (handler != null) {
                    handler.post(AudioEventTask(sinkHandler, eventData, 2))
                }
            }

            4 -> {
                // Restores a stored App Check token from SharedPreferences into the manager, then
                // completes the TaskSource with null on every path out of the block.
                val manager = (target as AppCheckManager)
                val logTag = TokenStorage.logger.tag
                val sharedPreferencesProvider = manager.storage.preferences
                val tokenTypeString = (sharedPreferencesProvider.get() as SharedPreferences)
                    .getString("com.google.firebase.appcheck.TOKEN_TYPE", null)
                val storedToken = (sharedPreferencesProvider.get() as SharedPreferences)
                    .getString("com.google.firebase.appcheck.APP_CHECK_TOKEN", null)
                var token: AppCheckTokenData? = null
                // The do-while(false) block is left by break at each outcome, so the result is
                // always set after it.
                do
                {
                    // Either stored value missing means there is nothing to restore.
                    if (tokenTypeString == null || storedToken == null) {
                        break
                    }
                    try {
                        // DEFAULT_APP_CHECK_TOKEN maps to 1 and UNKNOWN_APP_CHECK_TOKEN to 2; any
                        // other string throws, and the catch then deletes both stored entries.
                        var tokenType = 2
                        if (tokenTypeString == "DEFAULT_APP_CHECK_TOKEN") {
                            tokenType = 1
                        } else if (tokenTypeString != "UNKNOWN_APP_CHECK_TOKEN") {
                            throw IllegalArgumentException(
                                "No enum constant com.google.firebase.appcheck.internal.StorageHelper.TokenType."
                                    + tokenTypeString)
                        }
                        val ordinal = Ordinals.toOrdinal(tokenType)
                        if (ordinal == 0) {
                            // parseStored reads the JSON form that branch 5 writes; fromRaw takes
                            // a plain token string.
                            token = AppCheckTokenData.parseStored(storedToken)
                            break
                        }
                        if (ordinal == 1) {
                            token = AppCheckTokenData.fromRaw(storedToken)
                            break
                        }
                    } catch (e: IllegalArgumentException) {
                        Log.e(
                            logTag,
                            "Failed to parse TokenType of stored token  with type [$tokenTypeString] with exception: ${e.message}",
                            null)
                        (sharedPreferencesProvider.get() as SharedPreferences)
                            .edit()
                            .remove("com.google.firebase.appcheck.APP_CHECK_TOKEN")
                            .remove("com.google.firebase.appcheck.TOKEN_TYPE")
                            .apply()
                        break
                    }
                    // Logged only when the ordinal matched neither branch above.
                    Log.e(logTag, "Reached unreachable section in #retrieveAppCheckToken()",
                        null
                    )
                } while (false)
                // Only a restored token replaces cachedToken; otherwise the cached value is kept.
                if (token != null) {
                    manager.cachedToken = token
                }
                (_arg as TaskSource).setResult(null)
            }

            // Writes the token and its type tag to SharedPreferences with apply(), so branch 4 can
            // read them back later.
            5 -> {
                val tokenTypeString: String
                val storageHelper = (target as AppCheckManager)
                    .storage
                val newToken = (_arg as AppCheckTokenData?)
                val isDefaultType = newToken is AppCheckTokenData
                val preferences = storageHelper.preferences
                if (isDefaultType) {
                    tokenTypeString = "DEFAULT_APP_CHECK_TOKEN"
                    val editor = (preferences.get() as SharedPreferences).edit()
                    val token = newToken!!
                    val serializedValue: String? = try {
                        // The JSON holds token, receivedAt and expiresIn; if serialization fails,
                        // a null is written, which SharedPreferences treats as removing the entry,
                        // so branch 4 then finds nothing.
                        val jsonObject = JSONObject()
                        jsonObject.put("token", token.token)
                        jsonObject.put("receivedAt", token.receivedAt)
                        jsonObject.put("expiresIn", token.expiresIn)
                        jsonObject.toString()
                    } catch (e: JSONException) {
                        Log.e("C5.b", "Could not serialize token: " + e.message)
                        null
                    }
                    editor.putString("com.google.firebase.appcheck.APP_CHECK_TOKEN", serializedValue)
                        .putString("com.google.firebase.appcheck.TOKEN_TYPE", tokenTypeString)
                        .apply()
                } else {
                    tokenTypeString = "UNKNOWN_APP_CHECK_TOKEN"
                    (preferences.get() as SharedPreferences).edit()
                        .putString("com.google.firebase.appcheck.APP_CHECK_TOKEN", newToken!!.token)
                        .putString("com.google.firebase.appcheck.TOKEN_TYPE", tokenTypeString)
                        .apply()
                }
            }

            6 -> {
                val resultHandler = (target as ResultHandler?)
                val result = (_arg as Serializable?)
                // With a null handler a warning is logged in place of a reply.
                resultHandler?.success(result) ?: Log.w("ffmpeg-kit-flutter", String.format("ResultHandler can not send successful response %s on a null method call result.", result))
            }

            7 -> {
                val adapter = (target as PlaylistCallback).adapter
                val entry = (_arg as PlaylistEntry)
                // Looks up the bundle for entry.key in the loader's parent and refreshes it; a
                // missing key makes the cast throw.
                val bundle = (adapter.target as PlaylistLoader).parent.bundles.get(entry.key) as PlaylistBundle
                bundle.refresh(true)
            }

            // The pending-reload flag is cleared before load runs, so a reload requested during
            // load can be scheduled again.
            8 -> {
                (target as PlaylistBundle).reloadPending = false
                (target as PlaylistBundle).load(_arg as Uri?)
            }
            9 -> {
                // The exception message is prefixed and reported under the IllegalStateException
                // code.
                val result = "Caught IllegalStateException: " + (_arg as IllegalStateException).message
                (target as ErrorReporter).report("IllegalStateException", result, null)
            }

            10 -> {
                (target as FontCallback).deliver((_arg as Typeface?))
            }

            11 -> {
                (target as ProfileInstallerInitializer)
                val handler: Handler
                // API 28 and later get the handler from AsyncHandlers; earlier versions use a
                // plain Handler on the main looper.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = AsyncHandlers.create(Looper.getMainLooper())
                } else {
                    handler = Handler(Looper.getMainLooper())
                }
                // Starts the profile work after a randomized delay of 5 to 6 seconds
                val jitterMs = Random().nextInt(1000)
                val context = (_arg as Context?)
                handler.postDelayed(ProfileTask(context, 0), (jitterMs + 5000).toLong())
            }

            12 -> {
                val requiredVersionCode = ServicesAvailability.versionCode
                val googleApiAvailability: ServicesAvailability = ServicesAvailabilityHolder.instance
                val context = (target as Context?)
                // A code of 0 is treated as available; any other code fails the TaskSource with an
                // IllegalStateException naming the reason, and codes not listed read "Unknown
                // error."
                val code = googleApiAvailability.check(context, requiredVersionCode)
                val taskSource = (_arg as TaskSource)
                if (code != 0) {
                    val reason = when(code)
                    {
                        1 -> "Google Play services is missing on this device."
                        2 -> "The installed version of Google Play services is out of date."
                        3 -> "The installed version of Google Play services has been disabled on " +
                                "this device."
                        9 -> "The version of the Google Play services installed on this device " +
                                "is not authentic."
                        18 -> "Google Play services is currently being updated on this device."
                        else -> "Unknown error."
                    }
                    taskSource.setError(
                        java.lang.IllegalStateException(
                            "SafetyNet unavailable; unable to connect to Google Play Services: $reason"))
                } else {
                    // On success the client is built with a main-looper handler and set as the
                    // task's result.
                    val handler = LooperHandler(MessageCallback(5), Looper.getMainLooper())
                    taskSource.setResult(AttestationClient(context, null, AttestationApi.API, null, handler))
                }
            }

            13 -> {
                (target as ReplyHolder).result.success(_arg)
            }

            14 -> {
                val optional = (target as OptionalValue)
                val provider = (_arg as ValueProvider?)
                // A second provide() is rejected once the delegate is no longer UNSET.
                if (optional.delegate !== OptionalValue.UNSET) throw IllegalStateException("provide() can be called only once.")

                // The handler swap and the delegate write happen under the object's monitor; the
                // handler taken out is called after the lock is released.
                val pendingHandler = synchronized(optional) {
                    val current = optional.handler
                    optional.handler = null
                    optional.delegate = provider
                    current
                }
                // A handler must have been registered before this runs; a null handler throws
                // NullPointerException here.
                pendingHandler!!.accept(provider)
            }

            15 -> {
                val lazySet = (target as LazyValueSet)
                val provider = (_arg as ValueProvider?)
                synchronized(lazySet) {
                    // Before values exist, providers are queued; afterwards each provider is
                    // resolved at once and its value added.
                    if (lazySet.values == null) {
                        lazySet.pendingProviders.add(provider)
                    } else {
                        lazySet.values.add(provider!!.get())
                    }
                }
            }

            16 -> {
                val settings = (target as ThreadSettings)
                // Priority and the optional StrictMode policy are set on the current thread before
                // the wrapped runnable runs on that same thread.
                android.os.Process.setThreadPriority(settings.priority)
                settings.threadPolicy?.let { StrictMode.setThreadPolicy(it) }
                (_arg as Runnable).run()
            }

            17 -> {
                val callable = (target as Callable<*>)
                val completer = (_arg as CallbackCompleter)
                try {
                    val result = callable.call()
                    val future = completer.future
                    // A null result is stored as NULL_RESULT, so a set future never holds null as
                    // its value.
                    val value = if (result == null) FutureBase.NULL_RESULT else result
                    // The compare-and-set from null succeeds only while the future is unset, and
                    // complete() is called only when it succeeds.
                    if (FutureBase.casHelper.casValue(future, null, value)) {
                        FutureBase.complete(future)
                    }
                } catch(e: Exception) {
                    // Any exception from call() is handed to the completer instead of leaving
                    // run().
                    completer.fail(e)
                }
            }


            18 -> {
                val name = target as String?
                val taskSource = _arg as TaskSource
                try {
                    // An IllegalStateException from delete() is ignored and still counts as
                    // success; any other exception, including one from named(), is set as the
                    // task's error.
                    val app = AppInstance.named(name)
                    try {
                        app.delete()
                    } catch(e: IllegalStateException) {
                    }
                    taskSource.setResult(null)
                } catch(e: Exception) {
                    taskSource.setError(e)
                }
            }

            19 -> {
                handleRtspResponse()
            }

            20 -> {
                val sender = (target as RtspSender)
                val bytes = (_arg as ByteArray?)
                try {
                    // A write failure while the channel is open is reported to its listener.
                    sender.output.write(bytes)
                } catch (e: Exception) {
                    // If the channel is already closed, the write failure is ignored.
                    if (!sender.channel.closed) {
                        val listener = sender.channel.listener
                        listener.onSessionFailed(e.message, e)
                    }
                }
            }

            21 -> {
                // The provider supplies the directory whose whole tree is walked below.
                val cacheDir = (_arg as CacheDirProvider).directory()
                val tree = FileTree(cacheDir)
                // Deletes every file of the tree; whether all deletions succeeded is not reported
                FileTreeIterator(tree).forEach { file ->
                    file as File
                    // The boolean for each file is computed and discarded, so a failed deletion
                    // does not stop the walk.
                    file.delete() || !file.exists()
                }
                (target as ReplyResult).success(Done.INSTANCE)
            }

            22 -> {
                // The intent and latch are passed on unchanged to the background executor's Dart
                // callback.
                FlutterFirebaseMessagingBackgroundService.flutterBackgroundExecutor.executeDartCallbackInBackgroundIsolate(target as Intent?, _arg as CountDownLatch?)
            }

            23 -> {
                val period = (target as ProgressivePeriod)
                val seekMap = (_arg as SeekMap?)
                // With ICY headers present, the map is replaced by an unseekable one. The duration
                // below is still read from seekMap.
                period.seekMap = if (period.icyHeaders == null) seekMap else UnseekableSeekMap(SessionTiming.TIME_UNSET)
                period.durationUs = seekMap!!.durationUs()
                // A period is live when its length is unknown and the map reports an unset
                // duration; dataType becomes 7 for live and 1 otherwise.
                period.isLive = !period.hasKnownLength && seekMap.durationUs() == SessionTiming.TIME_UNSET
                period.dataType = if (period.isLive) 7 else 1
                // Once prepared, the listener gets refreshed source info; before that, preparation
                // may be finished now that a seek map exists.
                if (period.prepared) {
                    val seekPos = period.durationUs
                    period.listener.onSourceInfoRefreshed(seekPos, seekMap.isSeekable(), period.isLive)
                } else {
                    period.maybeFinishPrepare()
                }
            }

            24 -> {
                val request = (target as CompressRequest)
                val context = _arg as Context?
                val call = request.call

                // Arguments are positional: bytes, source width and height, target width and
                // height, quality enabling EXIF rotation, rotate selecting the encoder, then
                // format and nv21 passed to compress.
                val args = call.arguments as List<*>
                val bytes = (args[0] as ByteArray)
                var srcWidth = (args[1] as Int)
                var srcHeight = (args[2] as Int)
                val dstWidth = (args[3] as Int)
                val dstHeight = (args[4] as Int)
                val quality = (args[5] as Boolean)
                val rotate = (args[6] as Int)
                val format = (args[7] as Boolean)
                val nv21 = (args[8] as Int)

                var rotationDegrees = 0

                if(quality) {
                    // Any failure reading EXIF leaves the rotation at 0.
                    try {
                        val exif = ExifReader(ByteArrayInputStream(bytes))
                        rotationDegrees = exif.rotationDegrees()
                    } catch (e: Exception) {
                    }
                }

                // A 90 or 270 degree rotation swaps the source dimensions, so 800x600 becomes
                // 600x800.
                if (rotationDegrees == 90 || rotationDegrees == 270) {
                    srcHeight = srcWidth.also { srcWidth = srcHeight }
                }

                // With no encoder registered under the rotate key, the request is answered with
                // null.
                val internalEncoder = FormatRegistry.handlers.get(rotate) as Encoder?
                if (internalEncoder == null) {
                    PluginLog.info("No support format.")
                    request.reply(null)
                } else {
                    val adjustedHeight = dstHeight + rotationDegrees
                    val stream = ByteArrayOutputStream()

                    // Any compression exception answers null, printing the stack trace only when
                    // showLog is set; the stream is closed in every case.
                    try {
                        internalEncoder.compress(context, bytes, stream, srcWidth, srcHeight, dstWidth, adjustedHeight, format, nv21)

                        request.reply(stream.toByteArray())
                    } catch (e: Exception) {
                        if (CompressPlugin.showLog) {
                            e.printStackTrace()
                        }

                        request.reply(null)
                    } finally {
                        stream.close()
                    }
                }
            }

            25 -> {
                val result = (target as ReplyResult?)
                // With a null result object no reply is sent.
                result?.success(_arg as Serializable?)
            }

            26 -> {
                val state = (target as FragmentHost).state
                val listener = (_arg as Consumer<Bundle>)
                // The consumer receives the host's current state bundle.
                listener.accept(state)
            }

            27 -> {
                val request = (target as QueuedRequest)
                val state = (_arg as RequestState)
                // onStart runs before the state is attached to the request, and onReady runs
                // after.
                state.onStart.run()
                request.state = state
                request.onReady.run()
            }

            28 -> {
                updateRequestQueue()
            }

            else -> {
                // Any taskId without its own branch is a byte reply: _arg must be a
                // ByteArrayOutputStream and target a ReplyResult.
                val bytes = (_arg as ByteArrayOutputStream).toByteArray()
                (target as ReplyResult).success(bytes)
            }
        }
    }
}
