/*
 * Writes a FIT request to the given path and returns the file's bytes. The request is a file-id
 * message of activity-summary type, then a control-file event with event type 4, then one activity
 * message for each local time in the list. It is laid out like GetMultipleFitsCommand and differs
 * in the event type and the event timestamp. Any failure is printed and yields null, which
 * splitPackageSend ignores.
 */
package com.melnevel.fitwrapper.command;

import com.garmin.fit.ActivityMesg;
import com.garmin.fit.DateTime;
import com.garmin.fit.Event;
import com.garmin.fit.EventMesg;
import com.garmin.fit.EventType;
import com.garmin.fit.FileEncoder;
import com.garmin.fit.FileIdMesg;
import com.garmin.fit.Fit;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;

public class DeleteMultipleFitsCommand extends CommandBase
{
    private String mFilename;
    /**
     * Each value becomes one activity message in list order; duplicates are written as separate
     * messages.
     */
    private List<Long> mLocaltimes;
    public DeleteMultipleFitsCommand(String filename, List<Long> localtimes)
    {
        mFilename = filename;
        mLocaltimes = localtimes;
    }
    @Override
    public byte[] getCommandData()
    {
        try
        {
            File saveFile = new File(mFilename);
            // An existing file is deleted first so the encoder writes the request into a fresh
            // file.
            if (saveFile.exists())
            {
                saveFile.delete();
            }

            FileEncoder fileEncoder = new FileEncoder(saveFile, Fit.ProtocolVersion.V1_0);
            FileIdMesg fileIdMesg = new FileIdMesg();
            fileIdMesg.setType(com.garmin.fit.File.ACTIVITY_SUMMARY);

            EventMesg eventMesg = new EventMesg();
            eventMesg.setTimestamp(new DateTime(0));
            eventMesg.setEvent(Event.getByValue((short) FIT_EVENT_CTRL_FILE));
            // Event type 4 is what sets this request apart from the list-fetch request, which uses
            // 2 with the same messages.
            eventMesg.setEventType(EventType.getByValue((short) 4));

            fileEncoder.write(fileIdMesg);
            fileEncoder.write(eventMesg);

            // Both the timestamp and the local timestamp get the same raw value. An empty list
            // leaves only the two header messages. A null list throws inside the try block and
            // makes the method return null.
            for (long localtime: mLocaltimes)
            {
                ActivityMesg activityMesg = new ActivityMesg();
                activityMesg.setTimestamp(new DateTime(localtime));
                activityMesg.setLocalTimestamp(localtime);
                fileEncoder.write(activityMesg);
            }


            // The encoder must be closed to finish the file before its length is taken and its
            // bytes are read back.
            fileEncoder.close();

            FileInputStream fin = new FileInputStream(saveFile);
            int length = (int) saveFile.length();
            byte[] bytes = new byte[length];
            fin.read(bytes, 0, length);
            fin.close();

            return bytes;
        }
        catch (Exception ex)
        {
            // Any I/O or encoding error leads to a null return rather than an exception.
            ex.printStackTrace();
            return null;
        }
    }

    @Override
    public CommandType getCommandType() {
        return CommandType.delteMultiActivities;
    }
}
