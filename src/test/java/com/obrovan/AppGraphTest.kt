/*
 * Robolectric tests of the injection graph: the application's singleton component, the launcher
 * activity's component, the view models it builds, and the database its provider gives. Each test
 * gets a new application, so every component is built fresh.
 */
package com.obrovan

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import app.hilt.SingletonComponentImpl
import com.obrovan.compose.MainActivity
import com.obrovan.compose.ToDoApplication
import com.obrovan.compose.data.ToDoDatabase_Impl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppGraphTest {

    val app = RuntimeEnvironment.getApplication() as ToDoApplication
    /**
     * This is a getter, so each read calls generatedComponent again; the first test needs that to
     * prove the component is made once.
     */
    val singleton get() = app.generatedComponent() as SingletonComponentImpl

    /** The launcher activity, started as Android starts it: from the manifest's launcher entry. */
    fun launch(): MainActivity {
        // The !! fails the test when the manifest declares no launcher.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<MainActivity>
        // Uses the manifest's class, so a launcher other than MainActivity fails the cast; setup
        // runs the full create-to-resume sequence.
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    @Test
    fun applicationCreatesItsComponentOnceFromItsContext() {
        assertSame(singleton, app.generatedComponent())
        // The context module holds the application object itself.
        assertSame(app, singleton.applicationContextModule.a)
    }

    @Test
    fun launcherActivityIsInjectedWithItsActivityComponent() {
        val activity = launch()
        // Expected to be true once setup has run onCreate.
        assertTrue(activity.injected)
        assertTrue(activity.generatedComponent() is SingletonComponentImpl.ActivityCImpl)
        // Repeated calls give one object: one component per activity.
        assertSame(activity.generatedComponent(), activity.generatedComponent())
        assertSame(singleton, (activity.generatedComponent() as SingletonComponentImpl.ActivityCImpl).singletonC)
    }

    @Test
    fun sharedViewModelsShareTheSingletonDao() {
        val first = launch().sharedViewModel
        val second = launch().sharedViewModel
        // Separate activities have separate ViewModelStores, and so separate models.
        assertNotSame(first, second)
        // The DAO, however, is singleton-scoped and shared by both repositories.
        assertSame(singleton.daoProvider.get(), first.repository.toDoDao)
        assertSame(first.repository.toDoDao, second.repository.toDoDao)
        assertSame(app, first.contextHelper.context)
        assertSame(app, first.fileHelper.context)
    }

    @Test
    fun databaseIsTodoDatabaseWithWriteAheadLogging() {
        val database = singleton.toDoDatabaseProvider.get()
        assertTrue(database is ToDoDatabase_Impl)
        assertEquals("todo_database", database.d.databaseName)
        // Reading writableDatabase opens the database, so the journal mode is checked as it is
        // applied.
        assertTrue(database.d.writableDatabase.isWriteAheadLoggingEnabled)
    }

    @Test
    fun lowRamDeviceGetsNoWriteAheadLogging() {
        val activityManager = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Set before the first fetch, so building the database sees a low-RAM device.
        shadowOf(activityManager).setIsLowRamDevice(true)
        assertFalse(singleton.toDoDatabaseProvider.get().d.writableDatabase.isWriteAheadLoggingEnabled)
    }
}
