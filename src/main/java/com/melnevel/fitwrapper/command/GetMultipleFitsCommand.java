/*
 * Builds a FIT request asking for several activities and returns the file's bytes. It writes an
 * activity-summary file-id message and a control-file event of type 2 stamped with 111. After them
 * comes one activity message per requested local time, in list order. The same path is deleted and
 * rewritten on each call, and any exception is printed and turns into a null result.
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

public class GetMultipleFitsCommand extends CommandBase
{
    private String mFilename;
    /**
     * Each value becomes one activity message in list order; duplicates are written as separate
     * messages.
     */
    private List<Long> mLocalTimes;

    public GetMultipleFitsCommand(String filename,List<Long> localTimes)
    {
        mFilename = filename;
        mLocalTimes = localTimes;
    }
    @Override
    public byte[] getCommandData()
    {
        try
        {
            File saveFile = new File(mFilename);
            // Deleting first makes the encoder write into an empty file.
            if (saveFile.exists())
            {
                saveFile.delete();
            }

            FileEncoder fileEncoder = new FileEncoder(saveFile, Fit.ProtocolVersion.V1_0);
            FileIdMesg fileIdMesg = new FileIdMesg();
            fileIdMesg.setType(com.garmin.fit.File.ACTIVITY_SUMMARY);

            EventMesg eventMesg = new EventMesg();
            // The event timestamp here is 111, while the other requests in this package use 0.
            eventMesg.setTimestamp(new DateTime(111));
            eventMesg.setEvent(Event.getByValue((short) FIT_EVENT_CTRL_FILE));
            // Event type 2 marks this as the fetch request; DeleteMultipleFitsCommand writes the
            // same messages with type 4.
            eventMesg.setEventType(EventType.getByValue((short) 2));

            fileEncoder.write(fileIdMesg);
            fileEncoder.write(eventMesg);

            // The value is passed unchanged as both the timestamp and the local timestamp. An
            // empty list sends only the two header messages, and a null list ends in a null return
            // through the catch block.
            for (long localtime: mLocalTimes)
            {
                ActivityMesg activityMesg = new ActivityMesg();
                activityMesg.setTimestamp(new DateTime(localtime));
                activityMesg.setLocalTimestamp(localtime);
                fileEncoder.write(activityMesg);
            }


            // The encoder has to be closed before the file is measured and read.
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
            // Any failure is printed and null is returned.
            ex.printStackTrace();
            return null;
        }
    }

    @Override
    public CommandType getCommandType() {
        return CommandType.getMultiActivities;
    }
}
