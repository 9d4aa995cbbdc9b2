/*
 * Builds a two-message FIT request at the given path and returns its bytes. The file-id message
 * uses file type value 2 and a zero creation time. It is followed by a control-file event of the
 * get-profile type, 5. The file is deleted, rewritten and read back on every call, and any failure
 * is printed and returns null.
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

public class GetDeviceInfoCommand extends CommandBase
{
    private String mCommandFile;
    public GetDeviceInfoCommand(String commandFile)
    {
        mCommandFile = commandFile;
    }
    @Override
    public byte[] getCommandData()
    {
        try
        {
            File saveFile = new File(mCommandFile);
            // An existing file is removed first so each call starts an empty file at the same
            // path.
            if (saveFile.exists())
            {
                saveFile.delete();
            }

            FileEncoder fileEncoder = new FileEncoder(saveFile, Fit.ProtocolVersion.V1_0);
            FileIdMesg fileIdMesg = new FileIdMesg();
            // A creation time of 0 is used here, whereas DeleteMultipleFitsCommand and
            // GetMultipleFitsCommand leave it unset.
            fileIdMesg.setTimeCreated(new DateTime(0));
            fileIdMesg.setType(com.garmin.fit.File.getByValue((short) 2));

            EventMesg eventMesg = new EventMesg();
            eventMesg.setTimestamp(new DateTime(0));
            eventMesg.setEvent(Event.getByValue((short) FIT_EVENT_CTRL_FILE));
            // FIT_EVENT_TYPE_CMD_GET_PROFILE (5) is the event type that marks this request as the
            // device-info query.
            eventMesg.setEventType(EventType.getByValue((short) FIT_EVENT_TYPE_CMD_GET_PROFILE));

            fileEncoder.write(fileIdMesg);
            fileEncoder.write(eventMesg);

            // Closing finishes the encoded file, so it has to come before the length read and the
            // copy into the byte array.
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
            // Errors are only printed, and the caller receives null in place of a payload.
            ex.printStackTrace();
            return null;
        }
    }

    @Override
    public CommandType getCommandType()
    {
        return CommandType.getDeviceInfo;
    }
}
