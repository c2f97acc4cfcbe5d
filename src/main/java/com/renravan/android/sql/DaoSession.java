package com.renravan.android.sql;

import a.a.a.b.d;
import a.a.a.c.a_2;
import a.a.a.c_2;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

/**
 * Holds one config and one DAO per table. All thirteen are created once in the constructor and the
 * fields are final, so each getter always returns the same instance for the life of the session.
 */
public class DaoSession extends c_2 {
	String TAG="DaoSession";
    private final a_2 noteDaoConfig;
    private final a_2 customerDaoConfig;
    private final a_2 orderDaoConfig;
    private final a_2 monthsDaoConfig;
    private final a_2 downloadLoacConfig;
    private final a_2 collectionTableConfig;
    private final a_2 customizedTableConfig;
    private final a_2 actionPlayMusicConfig;
    private final a_2 testingResultDaoConfig;
    private final a_2 musicCollectionListDaoConfig;
    private final a_2 readWorksTableDaoConfig;
    private final a_2 PlayRecordDaoConfig;
    private final a_2 BabyDataDaoConfig;

    private final NoteDao noteDao;
    private final CustomerDao customerDao;
    private final OrderDao orderDao;
    private final MonthsofAgeDao monthsDao;
    private final DownloadLoaclDao downDao;
    private final CollectionTableDao collectDao;
    private final CustomizedTableDao customDao;
    private final ActionPlayMusicDao actiondao;
    private final TestingResultDao testdao;
    private final MusicCollectionListDao musicidao;
    private final ReadWorksTableDao readcidao;
    private final PlayRecordDao playrecorddao;
    private final BabyDataDao babyDataDao;
    /**
     * daoConfigMap must hold an entry for every DAO class used below. Map.get returns null for a
     * missing key, and calling a() on that throws NullPointerException before any DAO exists. The
     * same identityScopeType is applied to every config.
     */
    public DaoSession(SQLiteDatabase db, d identityScopeType, Map daoConfigMap) {
        super(db);

        noteDaoConfig = ((a_2) daoConfigMap.get(NoteDao.class)).a();
        noteDaoConfig.a(identityScopeType);

        customerDaoConfig = ((a_2) daoConfigMap.get(CustomerDao.class)).a();
        customerDaoConfig.a(identityScopeType);

        orderDaoConfig = ((a_2) daoConfigMap.get(OrderDao.class)).a();
        orderDaoConfig.a(identityScopeType);

        monthsDaoConfig = ((a_2) daoConfigMap.get(MonthsofAgeDao.class)).a();
        monthsDaoConfig.a(identityScopeType);
        
        downloadLoacConfig = ((a_2) daoConfigMap.get(DownloadLoaclDao.class)).a();
        downloadLoacConfig.a(identityScopeType);
        
        collectionTableConfig = ((a_2) daoConfigMap.get(CollectionTableDao.class)).a();
        collectionTableConfig.a(identityScopeType);
        
        customizedTableConfig = ((a_2) daoConfigMap.get(CustomizedTableDao.class)).a();
        customizedTableConfig.a(identityScopeType);
        
        actionPlayMusicConfig = ((a_2) daoConfigMap.get(ActionPlayMusicDao.class)).a();
        actionPlayMusicConfig.a(identityScopeType);
        
        testingResultDaoConfig = ((a_2) daoConfigMap.get(TestingResultDao.class)).a();
        testingResultDaoConfig.a(identityScopeType);
        
        musicCollectionListDaoConfig = ((a_2) daoConfigMap.get(MusicCollectionListDao.class)).a();
        musicCollectionListDaoConfig.a(identityScopeType);
        
        readWorksTableDaoConfig = ((a_2) daoConfigMap.get(ReadWorksTableDao.class)).a();
        readWorksTableDaoConfig.a(identityScopeType);
        
        PlayRecordDaoConfig = ((a_2) daoConfigMap.get(PlayRecordDao.class)).a();
        PlayRecordDaoConfig.a(identityScopeType);
        
        BabyDataDaoConfig = ((a_2) daoConfigMap.get(BabyDataDao.class)).a();
        BabyDataDaoConfig.a(identityScopeType);
        // The DAOs are built only after all configs are ready, because each DAO constructor takes
        // its config and this session.
        noteDao = new NoteDao(noteDaoConfig, this);
        customerDao = new CustomerDao(customerDaoConfig, this);
        orderDao = new OrderDao(orderDaoConfig, this);
        monthsDao = new MonthsofAgeDao(monthsDaoConfig, this);
        downDao = new DownloadLoaclDao(downloadLoacConfig, this);
        collectDao = new CollectionTableDao(collectionTableConfig, this);
        customDao = new CustomizedTableDao(customizedTableConfig, this);
        actiondao = new ActionPlayMusicDao(actionPlayMusicConfig, this);
        testdao=new TestingResultDao(testingResultDaoConfig, this);
        musicidao=new MusicCollectionListDao(musicCollectionListDaoConfig, this);
        readcidao=new ReadWorksTableDao(readWorksTableDaoConfig, this);
        playrecorddao=new PlayRecordDao(PlayRecordDaoConfig, this);
        babyDataDao=new BabyDataDao(BabyDataDaoConfig, this);
        // Registration is keyed by entity class, not DAO class. The ReadWorks entity maps to
        // ReadWorksTableDao, so the names do not line up one to one.
        registerDao(Note.class, noteDao);
        registerDao(Customer.class, customerDao);
        registerDao(Order.class, orderDao);
        registerDao(MonthsofAge.class, monthsDao);
        registerDao(DownloadLoacl.class, downDao);
        registerDao(CollectionTable.class, collectDao);
        registerDao(CustomizedTable.class, customDao);
        registerDao(ActionPlayMusic.class, actiondao);
        registerDao(TestingResult.class, testdao);
        registerDao(MusicCollectionList.class,musicidao);
        registerDao(ReadWorks.class, readcidao);
        registerDao(PlayRecord.class, playrecorddao);
        registerDao(BabyData.class, babyDataDao);
    }

    /**
     * Calls b().a() on each of the thirteen configs. A table added to the constructor must also be
     * added here, or its config is skipped.
     */
    public void clear() {
        noteDaoConfig.b().a();
        customerDaoConfig.b().a();
        orderDaoConfig.b().a();
        monthsDaoConfig.b().a();
        downloadLoacConfig.b().a();
        collectionTableConfig.b().a();
        customizedTableConfig.b().a();
        actionPlayMusicConfig.b().a();
        testingResultDaoConfig.b().a();
        musicCollectionListDaoConfig.b().a();
        readWorksTableDaoConfig.b().a();
        PlayRecordDaoConfig.b().a();
        BabyDataDaoConfig.b().a();
    }

    public NoteDao getNoteDao() {
        return noteDao;
    }

    public CustomerDao getCustomerDao() {
        return customerDao;
    }

    public OrderDao getOrderDao() {
        return orderDao;
    }
    public MonthsofAgeDao getMonthsofAgeDao() {
        return monthsDao;
    }

	public DownloadLoaclDao getDownloadLoaclDao() {
		return downDao;
	}

	public CollectionTableDao getCollectionTableDao(){
		return collectDao;
	}

	public CustomizedTableDao getCustomizedTableDao(){
		return customDao;
	}
	
	public ActionPlayMusicDao getActionPlayMusicDao(){
		return actiondao;
	}
	
	public TestingResultDao getTestingResultDao(){
		return testdao;
	}

	public MusicCollectionListDao getMusicCollectionListDao() {
		return musicidao;
	}
	public ReadWorksTableDao getReadWorksTableDao(){
		return readcidao;
	}
	public PlayRecordDao getPlayRecordDao(){
		return playrecorddao;
	}
	public  BabyDataDao getBabyDataDao(){
		return babyDataDao;
	}
}
