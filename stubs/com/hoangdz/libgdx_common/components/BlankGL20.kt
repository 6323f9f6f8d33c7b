// Part of the GdxFragment stand-in (hoangdz libgdx_common, not served here; no GPU here): the GL20 that libGDX's
// headless backend leaves out (Gdx.gl stays null there). It draws nothing, but answers as a working GL: it hands out
// object ids, compiles and links every shader, finds every uniform and attribute, and reports framebuffers complete.
package com.hoangdz.libgdx_common.components

import com.badlogic.gdx.graphics.GL20
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.nio.IntBuffer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

object BlankGL20 : InvocationHandler {
    @JvmField val gl = Proxy.newProxyInstance(GL20::class.java.classLoader, arrayOf(GL20::class.java), this) as GL20

    private val ids = AtomicInteger()
    private val locations = ConcurrentHashMap<String, Int>()

    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? = when (method.name) {
        "glGenBuffer", "glGenFramebuffer", "glGenRenderbuffer", "glGenTexture", "glCreateShader", "glCreateProgram" ->
            ids.incrementAndGet()
        "glGenBuffers", "glGenFramebuffers", "glGenRenderbuffers", "glGenTextures" -> {
            val out = args!![1] as IntBuffer
            repeat(args[0] as Int) { out.put(out.position() + it, ids.incrementAndGet()) }
        }
        "glGetShaderiv", "glGetProgramiv" ->
            (args!![2] as IntBuffer).put(0, if (args[1] == GL20.GL_COMPILE_STATUS || args[1] == GL20.GL_LINK_STATUS) 1 else 0)
        "glGetIntegerv" -> (args!![1] as IntBuffer).put(0, if (args[0] == GL20.GL_MAX_TEXTURE_SIZE) 4096 else 0)
        "glGetUniformLocation", "glGetAttribLocation" -> locations.computeIfAbsent(args!![1] as String) { locations.size }
        "glCheckFramebufferStatus" -> GL20.GL_FRAMEBUFFER_COMPLETE
        "glGetError" -> GL20.GL_NO_ERROR
        "glGetString" -> "OpenGL ES 2.0 (draws nothing)"
        "equals" -> proxy === args!![0]
        "hashCode" -> System.identityHashCode(proxy)
        "toString" -> "BlankGL20"
        else -> when (method.returnType) {
            Int::class.javaPrimitiveType -> 0
            Float::class.javaPrimitiveType -> 0f
            Boolean::class.javaPrimitiveType -> false
            String::class.java -> ""
            else -> null
        }
    }.let { if (method.returnType == Void.TYPE) null else it }
}
