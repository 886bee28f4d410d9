/*
 * Sends messages from one named Logback logger to a file, writing each message on its own line
 * with no timestamp or level. start builds and starts an encoder, hands it to a file appender,
 * starts that appender and attaches it to the logger; stop shuts both down.
 */
package ai.evtalix.aircontrol2.util

import ch.qos.logback.classic.LoggerContext
import ch.qos.logback.classic.encoder.PatternLayoutEncoder
import ch.qos.logback.classic.spi.ILoggingEvent
import ch.qos.logback.core.FileAppender
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class FileLogger(private val loggerName: String, val filePath: String) {

    private val loggerContext = LoggerFactory.getILoggerFactory() as LoggerContext
    private var encoder: PatternLayoutEncoder? = null
    private var appender: FileAppender<ILoggingEvent>? = null

    fun start(): Logger {
        encoder = PatternLayoutEncoder()
        encoder?.context = loggerContext
        encoder?.pattern = "%msg%n"
        encoder?.start()
        appender = FileAppender()
        appender?.context = loggerContext
        appender?.file = filePath
        appender?.encoder = encoder
        appender?.start()
        val logger = LoggerFactory.getLogger(loggerName) as ch.qos.logback.classic.Logger
        logger.addAppender(appender as FileAppender<ILoggingEvent>)
        return logger
    }

    fun stop() {
        encoder?.stop()
        appender?.stop()
    }
}
