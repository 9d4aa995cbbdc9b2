package com.melnevel.globalapp.devicemodule.sportsdetail

/**
 * Each constant has an explicit value, and findActivityExerciseTypeByValue matches on that
 * value.
 */
enum class ActivityExerciseType(val value: Int) {
    oCycle(0),//户外骑行
    iCycle(1),//室内骑行
    oWalk(2),//户外行走
    iWalk(3),//室内行走
    hiking(4),//徒步
    oRun(5),//室外跑步
    iRun(6),//室内跑步
    cricket(7),//板球
    football(8),//足球
    pSwim(9),//泳池游泳
    oSwim(10),//开放区游泳
    yoga(11),//瑜伽
    pilates(12),//普拉提
    dance(13),//跳舞
    zumba(14),//尊巴舞
    rower(15),//划船机
    elliptical(16),//椭圆机
    cTraining(17),//核心训练
    tTraining(18),//传统力量训练
    fTraining(19),//功能性力量训练
    hiit(20),//HIIT
    cooldown(21),//整理放松
    workout(22),//自由训练
    fitness(23),//健身
    trailRunning(24),//越野跑
    treadmill(25),//踏步机
    aerobics(26),//有氧健身操
    sitUp(27),//仰卧起坐
    plank(28),//平板支撑
    jumpingJack(29),//开合跳
    chinUp(30),//引体向上
    pushUp(31),//俯卧撑
    deepSquat(32),//深蹲
    highKneeLift(33),//高抬腿
    dumbbell(34),//哑铃
    barbell(35),//杠铃
    boxing(36),//拳击
    kickboxing(37),//自由搏击
    horizontalBar(38),//单杠
    parallelBars(39),//双杠
    walkingMachine(40),//漫步机
    summitTrainers(41),//登山机
    bowling(42),//保龄球
    tennis(43),//网球
    tableTennis(44),//乒乓球
    golf(45),//高尔夫球
    basketball(46),//篮球
    badminton(47),//羽毛球
    hockey(48),//曲棍球
    rugby(49),//橄榄球
    handball(50),//手球
    squash(51),//壁球
    baseball(52),//棒球
    softball(53),//垒球
    shuttlecock(54),//毽球
    sepakTakraw(55),//藤球
    streetDance(56),//街舞
    mountainClimbing(57),//登山
    ropeSkipping(58),//跳绳
    climbStairs(59),//爬楼
    ballet(60),//芭蕾
    socialDance(61),//社交舞
    darts(62),//飞镖
    horsebackRiding(63),//骑马
    rollerSkating(64),//轮滑
    taiChi(65),//太极
    frisbee(66),//飞盘
    hulaHoop(67),//呼啦圈
    sleigh(68),//雪橇
    skating(69),//滑冰
    bobsleighAndTobogganing(70),//雪车
    curling(71),//冰壶
    iceHockey(72),//冰球
    surfing(73),//冲浪
    sailboat(74),//帆船
    sailboard(75),//帆板
    foldboating(76),//皮艇
    canoeing(77),//划艇
    boatRace(78),//赛艇
    motorboat(79),//摩托艇
    waterPolo(80),//水球
    slidingPlate(81),//滑板
    rockClimbing(82),//攀岩
    bungeeJumping(83),//蹦极
    parkour(84),//跑酷
    /**
     * No constant uses value 85, so from spinning on each value is one more than the constant's
     * ordinal.
     */
    spinning(86),//动感单车
    martialArts(87),//武术
    taekwondo(88),//跆拳道
    karate(89),//空手道
    gymnastics(90),//体操
    padel(91),//笼式网球
    pickleball(92),//匹克球
    snowboarding(93),//单板滑雪
    skiing(94),//滑雪
    paddling(95),//桨板
    bmx(96),//自行车越野赛
    fencing(97),//剑术
    billiards(98),//台球
    beachSoccer(99),//沙滩足球
    beachVolleyball(100),//沙滩排球
    dodgeball(101),//躲球游戏
    jazz(102),//爵士
    latin(103),//拉丁
    squareDance(104),//广场舞
    volleyball(105),//排球
    kiteFlying(106),//放风筝
    fishing(107),//钓鱼
    archery(108),//射箭
    shooting(109),//射击
    whiteWaterRafting(110),//白水漂流
    alpineSkiing(111),//高山滑雪
    crossCountrySkiing(112),//越野滑雪
    biathlon(113),//两项运动(越野滑雪和步枪射击)
    dragonBoatRacing(114),//赛龙舟
    racing(115),//赛车
    /**
     * other is declared last, so its ordinal is 115 even though its value is 999.
     */
    other(999);

    fun isRun(): Boolean = this == oRun || this == iRun || this == trailRunning
    fun isWalk(): Boolean = this == oWalk || this == iWalk || this == hiking
    fun isCycle(): Boolean = this == oCycle || this == iCycle
    /**
     * The indoor and outdoor sets never overlap. trailRunning and hiking count only as outdoor.
     */
    fun isInside(): Boolean = this == iCycle || this == iRun || this == iWalk
    fun isOutside(): Boolean = this == oCycle || this == oRun || this == oWalk || this == trailRunning || this == hiking
    /**
     * This is true for every type in neither set, including swims, treadmill and spinning, not
     * just other.
     */
    fun isOther(): Boolean = !isOutside() && !isInside()
    fun isSwim(): Boolean = this == pSwim || this == oSwim

    companion object {
        /**
         * This compares the input with value, not ordinal. Each input gives the constant of
         * equal value, and an input that no constant uses gives other.
         */
        fun findActivityExerciseTypeByValue(value:Int):ActivityExerciseType {
            // This scans all 116 constants on every call. The first value match returns at once.
            values().forEach {
                if(it.value == value) {
                    return it
                }
            }
            return other
        }
    }

    /**
     * The when has a branch for every constant and no else, so a new constant needs a branch here
     * before this compiles.
     */
    fun getDescription(): String {
        return when (this) {
            oCycle -> "户外骑行"
            iCycle -> "室内单车"
            oWalk -> "户外走路"
            iWalk -> "室内走路"
            hiking -> "徒步"
            oRun -> "室外跑步"
            iRun -> "室内跑步"
            cricket -> "板球"
            football -> "足球"
            pSwim -> "泳池游泳"
            oSwim -> "开放区游泳"
            yoga -> "瑜伽"
            pilates -> "普拉提"
            dance -> "跳舞"
            zumba -> "尊巴舞"
            rower -> "划船机"
            elliptical -> "椭圆机"
            cTraining -> "核心训练"
            tTraining -> "传统力量训练"
            fTraining -> "功能性力量训练"
            hiit -> "HIIT"
            cooldown -> "整理放松"
            workout -> "自由训练"
            fitness -> "健身"
            trailRunning -> "越野跑"
            treadmill -> "踏步机"
            aerobics -> "有氧健身操"
            sitUp -> "仰卧起坐"
            plank -> "平板支撑"
            jumpingJack -> "开合跳"
            chinUp -> "引体向上"
            pushUp -> "俯卧撑"
            deepSquat -> "深蹲"
            highKneeLift -> "高抬腿"
            dumbbell -> "哑铃"
            barbell -> "杠铃"
            boxing -> "拳击"
            kickboxing -> "自由搏击"
            horizontalBar -> "单杠"
            parallelBars -> "双杠"
            walkingMachine -> "漫步机"
            summitTrainers -> "登山机"
            bowling -> "保龄球"
            tennis -> "网球"
            tableTennis -> "乒乓球"
            golf -> "高尔夫球"
            basketball -> "篮球"
            badminton -> "羽毛球"
            hockey -> "曲棍球"
            rugby -> "橄榄球"
            handball -> "手球"
            squash -> "壁球"
            baseball -> "棒球"
            softball -> "垒球"
            shuttlecock -> "毽球"
            sepakTakraw -> "藤球"
            streetDance -> "街舞"
            mountainClimbing -> "登山"
            ropeSkipping -> "跳绳"
            climbStairs -> "爬楼"
            ballet -> "芭蕾"
            socialDance -> "社交舞"
            darts -> "飞镖"
            horsebackRiding -> "骑马"
            rollerSkating -> "轮滑"
            taiChi -> "太极"
            frisbee -> "飞盘"
            hulaHoop -> "呼啦圈"
            sleigh -> "雪橇"
            skating -> "滑冰"
            bobsleighAndTobogganing -> "雪车"
            curling -> "冰壶"
            iceHockey -> "冰球"
            surfing -> "冲浪"
            sailboat -> "帆船"
            sailboard -> "帆板"
            foldboating -> "皮艇"
            canoeing -> "划艇"
            boatRace -> "赛艇"
            motorboat -> "摩托艇"
            waterPolo -> "水球"
            slidingPlate -> "滑板"
            rockClimbing -> "攀岩"
            bungeeJumping -> "蹦极"
            parkour -> "跑酷"
            spinning -> "动感单车"
            martialArts -> "武术"
            taekwondo -> "跆拳道"
            karate -> "空手道"
            gymnastics -> "体操"
            padel -> "笼式网球"
            pickleball -> "匹克球"
            snowboarding -> "单板滑雪"
            skiing -> "滑雪"
            paddling -> "桨板"
            bmx -> "自行车越野赛"
            fencing -> "剑术"
            billiards -> "台球"
            beachSoccer -> "沙滩足球"
            beachVolleyball -> "沙滩排球"
            dodgeball -> "躲球游戏"
            jazz -> "爵士"
            latin -> "拉丁"
            squareDance -> "广场舞"
            volleyball -> "排球"
            kiteFlying -> "放风筝"
            fishing -> "钓鱼"
            archery -> "射箭"
            shooting -> "射击"
            whiteWaterRafting -> "白水漂流"
            alpineSkiing -> "高山滑雪"
            crossCountrySkiing -> "越野滑雪"
            biathlon -> "两项运动(越野滑雪和步枪射击)"
            dragonBoatRacing -> "赛龙舟"
            racing -> "赛车"
            other -> "其他"
        }
    }
}
