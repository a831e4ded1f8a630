/*
 * startServer gives each test a fresh MockWebServer, AppDatabase and Retrofit, and stopServer
 * closes the database and shuts the server down. Retrofit points at the server's root URL with
 * Gson and the coroutine call adapter, so api() builds any service interface against it.
 */
package com.zenmetor.indigokids.data

import android.app.Application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.CopyOnWriteArrayList

/** The app's database and a local HTTP server that answers "METHOD /path" with the body a test puts in [responses]. */
abstract class ServerTest {
    val app: Application = RuntimeEnvironment.getApplication()
    val server = MockWebServer()
    val responses = mutableMapOf<String, String>()
    /**
     * The server's dispatcher thread appends while the test thread reads, hence a thread-safe
     * list.
     */
    val requests = CopyOnWriteArrayList<String>()
    lateinit var db: AppDatabase
    lateinit var retrofit: Retrofit

    @Before
    fun startServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val key = "${request.method} ${request.path}"
                // Logged as method, path and body; trimming leaves a bodyless request as "METHOD
                // /path".
                requests.add("$key ${request.body.readUtf8()}".trim())
                // A key with no queued body gets a 404, which the repositories see as a failed
                // call.
                return responses[key]?.let { MockResponse().setBody(it) } ?: MockResponse().setResponseCode(404)
            }
        }
        server.start()
        db = AppDatabase.buildDatabase(app)
        retrofit = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
    }

    @After
    fun stopServer() {
        db.close()
        server.shutdown()
    }

    /** Room refuses the main thread, which is the test's. */
    fun <T> read(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    inline fun <reified T> api(): T = retrofit.create(T::class.java)
}
