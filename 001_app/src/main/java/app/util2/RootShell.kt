/*
 * Runs command lines in a child shell, su for root or sh otherwise, by writing each line and then
 * exit to the shell's stdin. It gathers stdout, stderr and the exit code into a CommandResult. All
 * run methods funnel into runCommandArrayCapture, which keeps exit code -1 when given no commands
 * or when an exception is thrown before waitFor returns. Stderr is read on a separate thread while
 * the calling thread reads stdout, and that thread is joined before waitFor. isRootAvailable
 * probes su through the same path.
 */
package app.util2

import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStreamReader

object RootShell {

    // Return codes
    private const val RUN_COMMAND_FAILED = -1

    // Commands
    const val SU_COMMAND = "su"
    const val SH_COMMAND = "sh"
    const val EXIT_COMMAND = "exit\n"
    const val NEWLINE = "\n"

    @JvmStatic
    fun runCommand(command: String, root: Boolean): CommandResult {
        // Capture is on, so output and error text come back along with the exit code.
        return runCommandArrayCapture(arrayOf(command), root, true)
    }

    @JvmStatic
    fun runCommandCapture(command: String, root: Boolean, capture: Boolean): CommandResult {
        return runCommandArrayCapture(arrayOf(command), root, capture)
    }

    @JvmStatic
    fun runCommands(commands: List<String>?, root: Boolean): CommandResult {
        // A null list becomes a null array, which runCommandArrayCapture returns as a -1 result.
        val commandArray = commands?.toTypedArray()
        return runCommandArrayCapture(commandArray, root, true)
    }

    @JvmStatic
    fun runCommandsCapture(commands: List<String>?, root: Boolean, capture: Boolean): CommandResult {
        val commandArray = commands?.toTypedArray()
        return runCommandArrayCapture(commandArray, root, capture)
    }

    @JvmStatic
    @JvmOverloads
    fun runCommandArrayCapture(strings: Array<String>?, root: Boolean, capture: Boolean = true): CommandResult {
        var output: StringBuilder? = null
        var errorOutput: StringBuilder? = null
        var exitCode = RUN_COMMAND_FAILED
        var process: Process? = null
        var os: DataOutputStream? = null
        var reader: BufferedReader? = null
        var errReader: BufferedReader? = null

        if (strings == null || strings.isEmpty()) {
            return CommandResult(RUN_COMMAND_FAILED, null, null)
        }

        try {
            // The shell starts with no arguments and receives its commands through stdin.
            process = Runtime.getRuntime().exec(if (root) SU_COMMAND else SH_COMMAND)
            os = DataOutputStream(process.outputStream)
            // Both streams are drained while the shell runs, so it never blocks on a full pipe.
            errorOutput = StringBuilder()
            errReader = BufferedReader(InputStreamReader(process.errorStream))
            val errSink = errorOutput
            val errBuffer = errReader
            val errThread = Thread {
                try {
                    while (true) {
                        val line = errBuffer.readLine() ?: break
                        // readLine drops line terminators, so lines run together: stderr "a\nb" is
                        // stored as "ab".
                        errSink.append(line)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            errThread.start()

            for (str in strings) {
                if (str != null) {
                    os.write(str.toByteArray(charset = Charsets.UTF_8))
                    os.writeBytes(NEWLINE)
                    os.flush()
                }
            }

            // Exit ends the shell, which lets stdout reach end of stream; without it the read loop
            // below would wait forever.
            os.writeBytes(EXIT_COMMAND)
            os.flush()

            output = StringBuilder()
            reader = BufferedReader(InputStreamReader(process.inputStream))

            while (true) {
                val line = reader.readLine() ?: break
                // Output lines are joined with no separator, the same way as stderr.
                output.append(line)
            }
            // Joining before waitFor means errorOutput is complete before it is turned into a
            // string.
            errThread.join()
            exitCode = process.waitFor()
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            try {
                os?.close()
                reader?.close()
                errReader?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            process?.destroy()
        }

        // Streams are still read in full when capture is false; only the collected text is
        // discarded and the exit code is kept.
        if (!capture) {
            output = null
            errorOutput = null
        }
        return CommandResult(exitCode, output?.toString(), errorOutput?.toString())
    }

    fun isRootAvailable(): Boolean {
        // The exit code is 0 only when su starts a shell and echo runs in it. A denied request
        // gives a nonzero code, and a missing su binary makes exec throw, leaving -1.
        val result = runCommandCapture("echo root", true, false)
        return result.exitCode == 0
    }

    /**
     * Fields are mutable, and the one-argument constructor leaves both texts null.
     */
    class CommandResult(var exitCode: Int) {
        var output: String? = null
        var errorOutput: String? = null

        constructor(exitCode: Int, output: String?, errorOutput: String?) : this(exitCode) {
            this.output = output
            this.errorOutput = errorOutput
        }
    }
}
