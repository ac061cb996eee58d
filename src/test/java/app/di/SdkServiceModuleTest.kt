/*
 * Builds a Koin application from SdkServiceModule alone and resolves every registered definition.
 * It checks that the right scope serves each one, that each yields an instance of every type it is
 * bound to, and that factories give a new instance per call while the others give the same one.
 * Scoped definitions are resolved in a scope created with the ad-viewer qualifier, and all others
 * in the root scope.
 */
package app.di

import android.content.Context
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.Kind
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SdkServiceModuleTest {
    // Every definition the module registers resolves, by its own type and by each type bound to it.
    @OptIn(KoinInternalApi::class)
    @Test
    fun everyDefinitionResolves() {
        val app = koinApplication { modules(module(moduleDeclaration = SdkServiceModule)) }
        try {
            val koin = app.koin
            assertSame(RuntimeEnvironment.getApplication(), koin.get<Context>())
            val viewer = koin.createScope<HandleInvocationsFromAdViewer>("viewer")
            // One definition can sit under several registry keys, one per bound type, so distinct
            // keeps each definition once and the count below is not inflated.
            val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
            var exposed = 0
            for (d in definitions) {
                // Scoped definitions must carry the viewer's qualifier and all others the root
                // one, which the assertion just below enforces.
                val scope = if (d.kind == Kind.Scoped) viewer else koin.scopeRegistry.rootScope
                if (d.kind == Kind.Scoped) exposed++
                assertEquals(d.toString(), scope.scopeQualifier, d.scopeQualifier)
                val first = scope.get<Any>(d.primaryType, d.qualifier)
                assertTrue(d.toString(), d.primaryType.isInstance(first))
                for (type in d.secondaryTypes) {
                    assertTrue("$d as $type", type.isInstance(scope.get<Any>(type, d.qualifier)))
                }
                val second = scope.get<Any>(d.primaryType, d.qualifier)
                // Factories must hand out a fresh instance on each get, while singles and scoped
                // definitions return the same one twice.
                if (d.kind == Kind.Factory) assertNotSame(d.toString(), first, second) else assertSame(d.toString(), first, second)
            }
            assertEquals(34, exposed)
            assertEquals(named<HandleInvocationsFromAdViewer>(), viewer.scopeQualifier)
        } finally {
            // Closing in finally stops this Koin application even when an assertion fails, so the
            // next test starts without it.
            app.close()
        }
    }
}
