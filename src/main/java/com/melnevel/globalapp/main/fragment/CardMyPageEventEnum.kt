/*
 * Gives each event constant an integer code, and getType turns a code back into its constant;
 * codes with no constant, such as 0x16, give null.
 */
package com.melnevel.globalapp.main.fragment

enum class CardMyPageEventEnum(val value:Int) {
    Setting(0x01),
    ToUserInfo(0x02),
    Attention(0x03),
    Fans(0x04),
    SportRecord(0x05),
    DataStatistics(0x06),
    RideRank(0x07),
    Challenge(0x08),
    MyRoad(0x09),
    MyTraining(0x0A),
    MyStage(0x0B),
    AddBicycle(0x0C),
    MyEquip(0x0D),
    Third(0x0E),
    HelpAndFeedback(0x0F),
    Lab(0x10),
    Tool(0x11),
    Privacy(0x12),
    AboutUs(0x13),
    MineHealth(0x14),
    SwitchToOld(0x15),

    ScanQRCode(0x18),
    UpdateList(0x19);
    companion object {
        /**
         * Scans values() in declaration order and returns the first constant whose code equals
         * valueNumber. A null argument never equals an Int, so it returns null, as does any
         * unmatched code.
         */
        fun getType(valueNumber:Int?):CardMyPageEventEnum?{
            var cmpee :CardMyPageEventEnum? = null
            for(item in values()){
                if(item.value==valueNumber){
                    cmpee = item
                    break
                }
            }
            return cmpee
        }
    }
}
