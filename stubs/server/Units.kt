// Stand-in for the unit downloads: the platform's file server (downloads.example,
// /api/2.0/download-wbt/{file}.zip) and the learning center's local server (http local-server.example,
// /?fileId={file}). A unit's zip is built on request from stubs/data/units/{unit id}/ plus
// stubs/data/units/_common/, all under one folder named like the file ({unit id}-{language}), as
// the app unzips it into files/courses/.
package stubs.server

import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Collections
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import stubs.server.StubServers.Call
import stubs.server.StubServers.Reply
import stubs.server.StubServers.error
import stubs.server.StubServers.notFound

internal object Units {
    /** Fixed entry times, so a unit's zip (and its size in the manifest) stays the same. */
    private const val ENTRY_TIME = 1_704_067_200_000L

    /** The zips asked for, as "{host}/{file}", oldest first (StubServers.reset() clears it). */
    val served: MutableList<String> = Collections.synchronizedList(mutableListOf())

    fun download(call: Call): Reply {
        val prefix = "/api/2.0/download-wbt/"
        if (call.method != "GET" || !call.path.startsWith(prefix)) return notFound(call)
        return reply(call.path.removePrefix(prefix)).also { served += "downloads.example/" + call.path.removePrefix(prefix) }
    }

    fun localServer(call: Call): Reply {
        val id = call.query["fileId"]
        if (call.method != "GET" || call.path != "/" || id.isNullOrEmpty()) return notFound(call)
        return reply("$id.zip").also { served += "local-server.example/$id.zip" }
    }

    private fun reply(file: String) =
        zip(file)?.let { Reply(200, it, "application/zip") } ?: error(404, "No file $file.", "not_found")

    /** The zip named {unit id}-{language}.zip, or null when there is no such unit. */
    fun zip(file: String): ByteArray? {
        val name = file.removeSuffix(".zip")
        if (!file.endsWith(".zip") || !name.contains('-') || name.contains('/') || name.startsWith(".")) return null
        val units = File(StubServers.dataDir, "units")
        val dir = File(units, name.substringBeforeLast('-'))
        if (!dir.isDirectory || dir.name.startsWith("_")) return null
        val files = (listOf(dir, File(units, "_common"))).flatMap { root ->
            root.walkTopDown().filter { it.isFile }.map { it.relativeTo(root).invariantSeparatorsPath to it }.toList()
        }.sortedBy { it.first }
        val bytes = ByteArrayOutputStream()
        ZipOutputStream(bytes).use { zip ->
            files.forEach { (path, f) ->
                zip.putNextEntry(ZipEntry("$name/$path").apply { time = ENTRY_TIME })
                zip.write(f.readBytes())
                zip.closeEntry()
            }
        }
        return bytes.toByteArray()
    }
}
