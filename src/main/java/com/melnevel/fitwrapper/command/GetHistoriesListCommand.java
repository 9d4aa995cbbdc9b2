/*
 * Builds a FIT request for the history list at the given path and returns the file's bytes. It
 * writes a file-id message with the FIT_FILE_ACTIVITY_SUMMARY type value (0x14) and a zero
 * creation time. It then writes one control-file event with event type 1 and no activity messages,
 * because the request names no particular entries. On failure the exception is printed and null is
 * returned.
 */
package com.melnevel.fitwrapper.command;

import com.garmin.fit.DateTime;
import com.garmin.fit.Event;
import com.garmin.fit.EventMesg;
import com.garmin.fit.EventType;
import com.garmin.fit.FileEncoder;
import com.garmin.fit.FileIdMesg;
import com.garmin.fit.Fit;

import java.io.File;
import java.io.FileInputStream;

public class GetHistoriesListCommand extends CommandBase
{
    private String filename;

    public GetHistoriesListCommand(String filename)
    {
        this.filename = filename;
    }

    @Override
    public CommandType getCommandType()
    {
        return CommandType.getHistoryList;
    }

    @Override
    public byte[] getCommandData()
    {
        try
        {
            File file = new File(filename);
            // The old file is deleted so stale contents cannot be read back.
            if (file.exists())
            {
                file.delete();
            }

            FileEncoder fileEncoder = new FileEncoder(file, Fit.ProtocolVersion.V1_0);

            FileIdMesg fileIdMesg = new FileIdMesg();
            // The type is looked up by its numeric value, 0x14, through getByValue.
            fileIdMesg.setType(com.garmin.fit.File.getByValue((short) FIT_FILE_ACTIVITY_SUMMARY));
            fileIdMesg.setTimeCreated(new DateTime(0));

            EventMesg eventMesg = new EventMesg();
            eventMesg.setTimestamp(new DateTime(0));
            eventMesg.setEvent(Event.getByValue((short) FIT_EVENT_CTRL_FILE));
            // Event type 1 separates this request from the others, which use 2, 4 and 5.
            eventMesg.setEventType(EventType.getByValue((short) 1));

            fileEncoder.write(fileIdMesg);
            fileEncoder.write(eventMesg);
            // close finishes the file before it is read back.
            fileEncoder.close();

            FileInputStream fin = new FileInputStream(file);
            int length = (int) file.length();
            byte[] bytes = new byte[length];
            fin.read(bytes, 0, length);
            fin.close();

            return bytes;
        }
        catch (Exception ex)
        {
            // Callers must check for null, because failures are swallowed here.
            ex.printStackTrace();
            return null;
        }
    }
}
