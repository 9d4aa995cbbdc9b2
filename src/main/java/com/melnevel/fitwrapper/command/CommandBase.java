/*
 * Base for commands that each give a command type and a byte payload. splitPackageSend cuts a
 * payload into consecutive chunks of at most packageLimit bytes and passes them in order to a
 * PackageSender. The FIT constants are shared by subclasses that build their requests as FIT
 * messages.
 */
package com.melnevel.fitwrapper.command;

public abstract class CommandBase
{
    protected final static int FIT_EVENT_TYPE_CMD_GET_PROFILE = 5;
    protected final static int FIT_EVENT_TYPE_CMD_SET_PROFILE = 6;

    protected final static int FIT_FILE_ACTIVITY_SUMMARY  = 0x14;

    protected final static int FIT_EVENT_CTRL_FILE = 0x20;

    public abstract CommandType getCommandType();

    public abstract byte[] getCommandData();

    private static final String TAG = "com.melnevel.fitwrapper.command.CommandBase";


    /**
     * Copies len bytes starting at startIdx into a new array, so startIdx + len must not exceed
     * data.length.
     */
    private byte[] getBytesSince(byte[] data, int startIdx, int len)
    {
        byte[] newData = new byte[len];
        for (int i = startIdx; i < (startIdx + len); i++)
        {
            newData[i - startIdx] = data[i];
        }
        return newData;
    }

    public void splitPackageSend(byte[] data, int packageLimit, PackageSender packageSender)
    {
        if (data == null)
        {
            return;
        }
        // packageLimit must be positive. For example, 45 bytes with a limit of 20 gives ceil(2.25)
        // = 3 chunks of 20, 20 and 5 bytes. An empty array gives 0 chunks, so nothing is sent.
        int packageCount = (int) Math.ceil((double) data.length / packageLimit);

        for (int i = 0; i < packageCount; i++)
        {
            if (i == packageCount - 1)
            {
                // the last package carries whatever is left
                int startIdx = i * packageLimit;
                int len = data.length - startIdx;
                byte[] bytes = getBytesSince(data, startIdx, len);
                // With a null sender the chunks are still built but then dropped.
                if (packageSender != null)
                {
                    packageSender.send(bytes);
                }
            }
            else
            {
                byte[] bytes = getBytesSince(data, i * packageLimit, packageLimit);
                if (packageSender != null)
                {
                    packageSender.send(bytes);
                }
            }
        }
    }

}
