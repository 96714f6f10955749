"""Stand-in for the shop API's catalogue tree and site content: Categories, Groups (and dynamic
groups), HotShots, PromotionListings, Content (pages, banners, movies, promotion blocks, content
zones), News and their comments, Departments, DeliveryPoints, InPostPackStations, same-day
delivery, GlobalParameters (dictionaries, Google Pay) and Time. Computed from data/catalog.json,
data/places.json, data/site.json, the clock and the state kept while the server runs."""
import calendar
import json
import math
import re
import time

import catalog
import core
from api_products import Query, sort_products, facets, details
from catalog import PRODUCTS, CATEGORIES, GROUPS
from core import Answer, error, ok, route

SITE = core.DATA['site']
PLACES = catalog.PLACES
S = core.STATE.setdefault('site', {'news_comments': []})
WEEK = 7 * catalog.DAY


def picture(kind, key):
    """The Picture shape: a URL template with {SIZE} and {FILE_NAME} for the light/dark variants."""
    template = '%s/images.store.example/%s/%s/0/{SIZE}{FILE_NAME}.png' % (core.ORIGIN, kind, key)
    return {'UrlTemplate': template, 'FileName': {'LightMode': '', 'DarkMode': 'dark', 'LightModeGrayscale': 'gray',
                                                   'DarkModeGrayscale': 'darkgray'}}


def plain_photo(kind, key):
    return catalog.photo({'id': key}, 0, kind)


def count_in(cid):
    below = category_and_below(cid)
    return sum(1 for p in PRODUCTS.values() if p['category'] in below)


def category_and_below(cid):
    out = {cid}
    for c in CATEGORIES.values():
        if c['parent'] == cid:
            out |= category_and_below(c['id'])
    return out


def children(cid, sort=None):
    kids = [c for c in CATEGORIES.values() if c['parent'] == cid]
    return sort_categories(kids, sort)


def sort_categories(cats, sort):
    cats = sorted(cats, key=lambda c: c['id'])
    if sort:
        bits = sort.split()
        # Priority: the order of the data file, first is highest.
        key = {'name': lambda c: c['plural'].lower(), 'nameplural': lambda c: c['plural'].lower(),
               'productscount': lambda c: count_in(c['id']),
               'priority': lambda c: -list(CATEGORIES).index(c['id'])}.get(bits[0].lower())
        if key is None:
            return None
        cats.sort(key=key, reverse=len(bits) > 1 and bits[1].lower() == 'desc')
    return cats


def category_json(c, sort=None, deep=True):
    """The Category shape, with its child categories."""
    kids = children(c['id'], sort) if deep else []
    return {'ProductsCount': count_in(c['id']),
            'ChildCategories': [category_json(k, sort) for k in kids] or None,
            'Id': c['id'], 'NameSingular': c['singular'], 'NamePlural': c['plural'],
            'Photo': plain_photo('categories', c['id']),
            'ParentCategory': catalog.category_header(c['parent']) if c['parent'] else None,
            'ParentGroup': catalog.group_header(c['group']), 'CanUseGroupByAlternatives': True}


def producers_in(cids):
    ids = sorted({p['producer'] for p in PRODUCTS.values() if p['category'] in cids})
    return [{'Id': i, 'Name': catalog.PRODUCERS[i]['name']} for i in ids]


def features_in(cids):
    q = empty_query()
    q.categories = set(cids)
    q.expand = {'features'}
    return facets(q, list(PRODUCTS.values()))['Features']


def empty_query():
    class Req:
        def arg(self, name, default=None):
            return default

        def args(self, name):
            return []
    return Query(Req())


@route('GET', r'Categories')
def categories(req):
    groups = set(req.args('groupIds'))
    unknown = groups - set(GROUPS)
    if unknown:
        return error(404, 'No group %s' % ','.join(sorted(unknown)), 'GroupNotFound')
    expand = {x.lower() for x in req.args('expand')}
    top = [c for c in CATEGORIES.values() if not c['parent'] and (not groups or c['group'] in groups)]
    top = sort_categories(top, req.arg('sort'))
    child_sort = req.arg('childCategoriesSort')
    if top is None or (child_sort and sort_categories([], child_sort) is None):
        return error(400, 'Unknown sort', 'InvalidSort')
    out = []
    for c in top:
        item = category_json(c, child_sort, deep='childcategories' in expand)
        out.append(item)
    return ok(out)


@route('GET', r'Categories/(?P<id>[^/]+)')
def category(req):
    c = CATEGORIES.get(req.params['id'])
    if not c:
        return error(404, 'No category %s' % req.params['id'], 'CategoryNotFound')
    expand = {x.lower() for x in req.args('expand')}
    child_sort = req.arg('childCategoriesSort')
    if child_sort and sort_categories([], child_sort) is None:
        return error(400, 'Unknown sort', 'InvalidSort')
    body = category_json(c, child_sort)
    below = category_and_below(c['id'])
    body.update({'Producers': producers_in(below) if 'producers' in expand else None,
                 'Features': features_in(below) if 'features' in expand else None,
                 'Banners': [banner_json(b) for b in SITE['banners'] if b.get('category') == c['id']] or None})
    return ok(body)


@route('GET', r'Groups')
def groups(req):
    out = []
    for g in GROUPS.values():
        tops = [c for c in CATEGORIES.values() if c['group'] == g['id'] and not c['parent']]
        out.append({'Photo': plain_photo('groups', g['id']), 'Categories': [category_json(c) for c in tops],
                    'Id': g['id'], 'Name': g['name']})
    return ok(out)


def criteria(**given):
    out = {k: None for k in ('GroupIds', 'CategoryIds', 'ProducerIds', 'ProductIds', 'SearchText',
                             'FeatureValueIds', 'FeatureRanges', 'PriceRange')}
    out.update(given)
    return out


def dynamic_action(a):
    kind = a['Type']
    out = {'Type': kind, 'SearchParams': None, 'UrlParams': None, 'ResourceIdentifierParams': None}
    if kind == 'Search':
        out['SearchParams'] = {'Criteria': criteria(GroupIds=a.get('group'), CategoryIds=a.get('category')),
                               'Sort': None, 'Pagination': None}
    elif kind == 'Link':
        out['UrlParams'] = {'LinkUrl': a['url']}
    elif kind == 'HotShot':
        out['ResourceIdentifierParams'] = str(catalog.hot_shot_window()[0])
    elif kind == 'News':
        out['ResourceIdentifierParams'] = a['news']
    return out


@route('GET', r'Groups/Dynamic')
def dynamic_groups(req):
    items = []
    for d in SITE['dynamicGroups']:
        if d['section'] == 'Subcategories':
            subs = [{'Name': c['plural'], 'Action': dynamic_action({'Type': 'Search', 'category': c['id']})}
                    for c in CATEGORIES.values() if c['group'] == d['group'] and not c['parent']]
            action = dynamic_action({'Type': 'Search', 'group': d['group']})
        else:
            subs, action = None, dynamic_action(d['action'])
        items.append({'Name': d['name'], 'Color': d['color'], 'Action': action,
                      'Section': {'Type': d['section'], 'Subcategories': subs}})
    return ok({'Items': items})


# ---- hot shot -------------------------------------------------------------------------------

def sold_in_hot_shot(p, start, end):
    """Pieces sold so far: a share of the limit that grows with the time passed, plus the pieces
    the shoppers of this server ordered in the period (the account half's orders)."""
    passed = max(0.0, min(1.0, (core.now() - start) / (end - start)))
    ordered = 0
    try:
        import accounts
    except ImportError:
        accounts = None
    if accounts is not None and hasattr(accounts, 'ordered_products'):
        for account in core.STATE.get('accounts', {}).values():
            for x in accounts.ordered_products(account):
                when = calendar.timegm(time.strptime(x['time'], '%Y-%m-%dT%H:%M:%SZ'))
                ordered += x['product'] == p['id'] and start <= when < end
    return min(catalog.HOT_SHOT_LIMIT, int(catalog.HOT_SHOT_LIMIT * 0.7 * passed) + ordered)


@route('GET', r'HotShots/(?P<id>[^/]+)')
def hot_shot(req):
    key = req.params['id']
    current, start, end = catalog.hot_shot_window()
    if key.lower() == 'current':
        n = current
    elif key.isdigit():
        n = int(key)
    else:
        return error(404, 'No hot shot %s' % key, 'HotShotNotFound')
    if n > current:
        return error(404, 'Hot shot %s has not started' % key, 'HotShotNotFound')
    span = catalog.HOT_SHOT_HOURS * 3600
    start = start - (current - n) * span
    end = start + span
    p = catalog.hot_shot_product(start + 1)
    if not p:
        return error(404, 'No hot shot now', 'HotShotNotFound')
    active = n == current
    price = catalog.hot_shot_price(p)
    old = p['oldPrice'] or p['price']
    sold = sold_in_hot_shot(p, start, end) if active else catalog.HOT_SHOT_LIMIT
    body = {'Id': str(n), 'Product': details(p), 'Price': price, 'OldPrice': old,
            'MinPriceInfo': {'MinPrice': min(price, p['price']), 'DateMinPrice': core.iso(start)},
            'PromotionGainTextLines': ['You save', '%.2f' % (old - price)], 'PromotionGainValue': round(old - price, 2),
            'PromotionTotalCount': catalog.HOT_SHOT_LIMIT, 'SaleCount': sold, 'MaxBuyCount': 1,
            'PromotionEnd': core.iso(end), 'PromotionPhoto': catalog.photo(p), 'IsActive': active and sold < catalog.HOT_SHOT_LIMIT,
            'IsSuspended': False, 'MinimumInstallmentValue': catalog.installment_minimum(p),
            'FreeInstallment': 'Installment0Percent' in p['marks']}
    if (req.arg('onlyHeader') or 'false').lower() == 'true':
        for k in ('SubstituteProducts', 'ComplementaryProducts', 'DepartmentsAvailability', 'Features'):
            body['Product'][k] = None
    return ok(body)


# ---- promotion listings ---------------------------------------------------------------------

def promotion_window(promo, ts=None):
    ts = core.now() if ts is None else ts
    # weeks start on Monday 00:00 UTC; 1970-01-01 was a Thursday
    monday = ts - (ts - 4 * catalog.DAY) % WEEK
    start = monday + promo['offset'] * WEEK
    return start, start + WEEK


def promotion_status(promo):
    start, end = promotion_window(promo)
    now = core.now()
    return 'Before' if now < start else ('Progress' if now < end else 'Finished')


def promotion_products(promo):
    return [p for p in PRODUCTS.values() if set(p['marks']) & set(promo['marks'])]


def listing_item(p):
    c = CATEGORIES[p['category']]
    inst = catalog.installment_minimum(p)
    return {'Id': int(p['id']), 'Name': p['name'],
            'Price': {'Price': catalog.price(p), 'MinPrice': catalog.min_price(p), 'Discount': catalog.gain(p),
                      'IsPriceVisible': True},
            'Producer': catalog.producer_header(p), 'Category': {'Id': c['id'], 'Name': c['singular']},
            'WebUrl': 'https://www.shop.example/product/%s' % p['id'],
            'Comments': {'Rate': catalog.rating(p), 'RateCount': len(p['reviews'])},
            'AvailabilityStatus': catalog.availability_status(p), 'Marks': p['marks'], 'Badges': catalog.badges(p),
            'Installment': {'IsFree': 'Installment0Percent' in p['marks'], 'MinimumPrice': '%.2f' % inst} if inst else None,
            'IsFreeShipping': catalog.shipping_cost(p, 'Courier') == 0}


@route('GET', r'PromotionListings')
def promotion_listings(req):
    slug = req.arg('Criteria.Slug')
    promo = next((x for x in SITE['promotions'] if x['slug'] == slug), None)
    if not promo:
        return error(404, 'No promotion listing %s' % slug, 'PromotionListingNotFound')
    status = promotion_status(promo)
    start, end = promotion_window(promo)
    badge = next((b for b in catalog.CATALOG['badges'] if b['id'] == promo['badge']), None)
    listing = {'Name': promo['name'], 'Status': status,
               'Badges': [{'Id': badge['id'], 'Name': badge['label'], 'Status': status}] if badge else [],
               'Banners': [{'ImageDesktop': plain_photo('promotions', promo['slug'])['Url'],
                            'ImageMobile': plain_photo('promotions', promo['slug'])['ThumbnailUrl'],
                            'Type': 'BeforeStart' if status == 'Before' else 'Top', 'Address': None, 'Alt': promo['name']}],
               'ContentBelow': promo['content'],
               'TimeToStart': core.iso(start) if status == 'Before' else None}
    body = {'PromotionListing': listing, 'RedirectUrl': None, 'Items': None, 'TotalCount': 0, 'TotalPages': 0, 'Page': 1}
    if status != 'Progress':
        return ok(body)

    class Req:
        def __init__(self, src):
            self.src = src

        def arg(self, name, default=None):
            mapping = {'productQuery.criteria.groupIds': 'Criteria.GroupIds', 'productQuery.criteria.categoryIds': 'Criteria.CategoryIds',
                       'productQuery.criteria.producerIds': 'Criteria.ProducerIds', 'productQuery.criteria.departmentIds': 'Criteria.DepartmentIds',
                       'productQuery.criteria.productMarks': 'Criteria.ProductMarks',
                       'productQuery.criteria.priceRange.minValue': 'Criteria.PriceRange.MinValue',
                       'productQuery.criteria.priceRange.maxValue': 'Criteria.PriceRange.MaxValue',
                       'productQuery.criteria.availabilityDateFilter': 'Criteria.DeliveryDate'}
            if name == 'productQuery.criteria.expand':
                return 'ProductMarks,Departments'
            return self.src.arg(mapping[name], default) if name in mapping else default

        def args(self, name):
            v = self.arg(name)
            return [x for x in (v or '').split(',') if x]
    q = Query(Req(req))
    pool = promotion_products(promo)
    found = [p for p in pool if q.keep(p)]
    sort = (req.arg('Sort') or '').replace('Rate.Average', 'rating')
    items = sort_products(found, sort or 'PopularityIndex desc', q)
    if items is None:
        return error(400, 'Unknown sort: %s' % req.arg('Sort'), 'InvalidSort')
    try:
        page, total, pages, current = catalog.paged(items, req.arg('Pagination.PageSize'), req.arg('Pagination.CurrentPage'))
    except ValueError:
        return error(400, 'Bad paging', 'InvalidPagination')
    body.update({'Items': [listing_item(p) for p in page], 'TotalCount': total, 'TotalPages': pages, 'Page': current})
    f = facets(q, pool)
    body.update({k: f.get(k) for k in ('Groups', 'Producers', 'Departments', 'ProductMarks', 'AvailabilityDates')})
    return ok(body)


# ---- content --------------------------------------------------------------------------------

def fill(text):
    values = dict(SITE['parameters'], DepartmentCount=str(len(PLACES['departments'])))
    return re.sub(r'\{(\w+)\}', lambda m: values.get(m.group(1), m.group(0)), text)


@route('GET', r'Content/(?!(?:Banners|Movies|PromotionBlocks|ContentZones)/?$)(?P<id>[^/]+)')
def content(req):
    page = next((x for x in SITE['pages'] if x['id'] == req.params['id']), None)
    if not page:
        return error(404, 'No page %s' % req.params['id'], 'ContentNotFound')
    return ok({'Body': fill(page['body']), 'Id': page['id'], 'Name': page['name']})


@route('GET', r'a/static/regulaminy/(?P<name>[\w.-]+)\.pdf', shop=False)
def regulations_pdf(req):
    """The regulations PDFs of the shops' static-file hosts (lp.*): a plain document for the one
    asked for, titled from its file name, with its host and the date the name carries."""
    from api_lists import pdf
    name = req.params['name']
    date = re.search(r'\d{4}[-_]\d{2}[-_]\d{2}', name)
    words = (name.replace(date.group(0), ' ') if date else name).replace('_', ' ').split()
    lines = [' '.join(words).capitalize(), '', 'Document %s.pdf of %s' % (name, req.host)]
    if date:
        lines.append('In force from %s' % date.group(0).replace('_', '-'))
    return Answer(200, pdf(lines), 'application/pdf')


def banner_json(b, kind=None):
    if b.get('promotion'):
        url = 'https://www.shop.example/promotions/%s' % b['promotion']
    elif b.get('category'):
        url = 'https://www.shop.example/category/%s' % b['category']
    else:
        url = b.get('url')
    return {'Id': b['id'], 'Title': b['title'], 'Subtitle': b.get('subtitle'), 'Description': None,
            'Photo': plain_photo('banners', b['id']), 'Url': url, 'HtmlCode': None,
            'BannerType': kind or b['types'][0], 'Variables': variables(b), 'Conditions': None}


def variables(b):
    """A banner's Variables (site.json "variables": a colour as "$xd_colour_name", a text, or for the
    *_icon names the key of a generated photo); None for a banner without them."""
    if 'variables' not in b:
        return None
    icon = lambda name: name.endswith('_icon')
    return [{'Name': k, 'Type': 'Photo' if icon(k) else 'Text', 'Value': None if icon(k) else v,
             'Photo': plain_photo('banners', v) if icon(k) else None} for k, v in b['variables'].items()]


def page_of(items, req, prefix):
    return catalog.paged(items, req.arg(prefix + 'pagination.pageSize'), req.arg(prefix + 'pagination.currentPage'))


@route('GET', r'Content/Banners')
def banners(req):
    kinds = req.args('bannerQuery.criteria.bannerTypes')
    if not kinds:
        return error(400, 'bannerTypes is required', 'InvalidRequest', 'bannerTypes')
    found = []
    for b in SITE['banners']:
        kind = next((k for k in kinds if k in b['types']), None)
        if kind and not (b.get('promotion') and promotion_status(
                next(x for x in SITE['promotions'] if x['slug'] == b['promotion'])) != 'Progress'):
            found.append(banner_json(b, kind))
    sort = req.arg('bannerQuery.sort')
    if sort:
        bits = sort.split()
        if bits[0].lower() not in ('title', 'id'):
            return error(400, 'Unknown sort: %s' % sort, 'InvalidSort')
        found.sort(key=lambda b: b[bits[0].capitalize()], reverse=len(bits) > 1 and bits[1].lower() == 'desc')
    try:
        page, total, pages, current = page_of(found, req, 'bannerQuery.')
    except ValueError:
        return error(400, 'Bad paging', 'InvalidPagination')
    return ok({'Items': page, 'TotalCount': total, 'TotalPages': pages, 'Page': current})


@route('GET', r'Content/Movies')
def movies(req):
    items = sorted(SITE['movies'], key=lambda m: m['published'], reverse=True)
    sort = (req.arg('movieQuery.sort') or '').strip()
    if sort:
        bits = sort.split()
        key = {'title': lambda m: m['title'], 'duration': lambda m: m['duration'],
               'publicationtime': lambda m: m['published']}.get(bits[0].lower())
        if key is None:
            return error(400, 'Unknown sort: %s' % sort, 'InvalidSort')
        items.sort(key=key, reverse=len(bits) > 1 and bits[1].lower() == 'desc')
    try:
        page, total, pages, current = page_of(items, req, 'movieQuery.')
    except ValueError:
        return error(400, 'Bad paging', 'InvalidPagination')
    return ok({'Items': [{'Id': m['id'], 'MovieIdentifier': m['ident'], 'Title': m['title'], 'Description': m['description'],
                          'Url': 'https://www.youtube.com/watch?v=%s' % m['ident'] if m['provider'] == 'Youtube'
                          else 'https://vimeo.com/%s' % m['ident'],
                          'Photo': plain_photo('movies', m['ident']), 'Duration': m['duration'], 'ProviderType': m['provider']}
                         for m in page], 'TotalCount': total, 'TotalPages': pages, 'Page': current})


@route('GET', r'Content/PromotionBlocks')
def promotion_blocks(req):
    category = req.arg('promotionBlockQuery.criteria.promotionBlockCategory')
    if category not in ('Promotions', 'PreSales', 'Competitions'):
        return error(400, 'Unknown promotionBlockCategory: %s' % category, 'InvalidRequest', 'promotionBlockCategory')
    items = []
    for b in SITE['promotionBlocks']:
        if b['category'] != category:
            continue
        buttons, links = None, None
        if b.get('button'):
            btn = b['button']
            button = {'Title': btn['title'], 'Type': btn['type'], 'SearchParams': None, 'UrlParams': None,
                      'ResourceIdentifierParams': None}
            if btn['type'] == 'Search':
                button['SearchParams'] = {'Criteria': dict(catalog_criteria(), ProductMarks=btn['marks']), 'Sort': None}
            elif btn['type'] == 'HotShot':
                button['ResourceIdentifierParams'] = {'Id': str(catalog.hot_shot_window()[0])}
            elif btn['type'] == 'Product':
                button['ResourceIdentifierParams'] = {'Id': btn['product']}
            buttons = [button]
        if b.get('link'):
            links = [{'Title': b['link']['title'], 'Url': b['link']['url'], 'TitleEndingAnchor': None, 'TitleStartingAnchor': None}]
        text = b['text']
        if b['button']['type'] == 'HotShot' if b.get('button') else False:
            hs = catalog.hot_shot_product()
            text = '%s Now: %s.' % (text, hs['name']) if hs else text
        items.append({'Name': b['name'], 'Text': text, 'Buttons': buttons, 'Links': links, 'Id': b['id'],
                      'Category': b['category'], 'Photo': plain_photo('blocks', str(b['id']))})
    try:
        page, total, pages, current = page_of(items, req, 'promotionBlockQuery.')
    except ValueError:
        return error(400, 'Bad paging', 'InvalidPagination')
    return ok({'Items': page, 'TotalCount': total, 'TotalPages': pages, 'Page': current})


def catalog_criteria():
    return {k: None for k in ('GroupIds', 'CategoryIds', 'ProducerIds', 'ProductIds', 'SearchText', 'SearchInDescription',
                              'FeatureValueIds', 'FeatureRanges', 'PriceRange', 'GuaranteeLengths', 'Ean', 'Departments',
                              'AvailabilityStatus', 'ProductMarks', 'Expand')}


def zone_product(p):
    c = CATEGORIES[p['category']]
    parent = CATEGORIES[c['parent']] if c['parent'] else None
    return {'AvailabilityStatus': catalog.availability_status(p), 'IsPriceVisible': True, 'ProductId': int(p['id']),
            'ProductName': p['name'],
            'Producer': {'ProducerId': int(p['producer']), 'ProducerName': catalog.PRODUCERS[p['producer']]['name']},
            'Group': {'GroupId': int(c['group']), 'GroupName': GROUPS[c['group']]['name'],
                      'GroupCategory': {'CategoryId': int((parent or c)['id']), 'CategoryName': (parent or c)['plural']}},
            'Category': {'CategoryId': int(c['id']), 'CategoryName': c['plural']},
            'ParentCategory': {'CategoryId': int(parent['id']), 'CategoryName': parent['plural']} if parent else None,
            'Price': {'Price': catalog.price(p), 'Discount': catalog.gain(p), 'MinPrice': catalog.min_price(p)},
            'CommentsRatingFivePoints': catalog.rating(p), 'CommentsCount': len(p['reviews']),
            'WebUrl': 'https://www.shop.example/product/%s' % p['id'], 'MainPhoto': catalog.photo(p)}


def zone_products(zone, cats, prods):
    """The products of a content zone, chosen from the catalogue by what the zone means."""
    everything = list(PRODUCTS.values())
    available = [p for p in everything if catalog.available(p)]
    by_pop = lambda items: sorted(items, key=lambda p: -p['popularity'])
    asked = [catalog.product(i) for i in prods or [] if catalog.product(i)]
    if zone == 'Week':
        return by_pop([p for p in available if 'WeekPromotion' in p['marks'] or 'Promotion' in p['marks']])
    if zone == 'Bestseller':
        return by_pop(available)[:8]
    if zone == 'Recommended' or zone == 'ChosenForYou':
        cats_seen = {p['category'] for p in asked}
        return by_pop([p for p in available if p['category'] in cats_seen and p not in asked]
                      or [p for p in available if catalog.rating(p) >= 4])
    if zone == 'OutOfStock':
        return by_pop([p for p in available if any(p['category'] == a['category'] for a in asked) and p not in asked])
    if zone in ('CategoryRecommended', 'GroupRecommended'):
        below = set()
        for cid in cats or []:
            if cid in CATEGORIES:
                below |= category_and_below(cid)
            elif cid in GROUPS:
                below |= {c['id'] for c in CATEGORIES.values() if c['group'] == cid}
        return by_pop([p for p in available if p['category'] in below])
    if zone == 'ProductCardAccessories':
        groups = {CATEGORIES[p['category']]['group'] for p in asked}
        return by_pop([p for p in available if CATEGORIES[p['category']]['group'] in groups
                       and p['category'] in ('121', '122') and p not in asked])
    if zone == 'EmptySearch':
        return by_pop(available)[:6]
    return []


@route('POST', r'Content/ContentZones')
def content_zones(req):
    try:
        body = req.json()
    except ValueError:
        return error(400, 'Bad JSON', 'InvalidRequest')
    params = body.get('ContentZoneParams') if isinstance(body, dict) else None
    if not isinstance(params, list):
        return error(400, 'ContentZoneParams is required', 'InvalidRequest', 'ContentZoneParams')
    out = []
    for prm in params:
        zone = prm.get('ContentZone') if isinstance(prm, dict) else None
        if not isinstance(zone, str):
            return error(400, 'ContentZone is required', 'InvalidRequest', 'ContentZone')
        banners_ = None
        if zone == 'Badges':
            banners_ = [{'BannerParameters': catalog.badge_parameters(b, p)} for p in map(catalog.product, prm.get('ProductsId') or [])
                        if p for b in catalog.CATALOG['badges'] if b['id'] in p['badges']]
        elif zone == 'Infobar':
            banners_ = [{'BannerParameters': {'Title': b['title'], 'Subtitle': b.get('subtitle') or '',
                                              'Url': banner_json(b)['Url'] or '', 'Photo': plain_photo('banners', b['id'])['Url']}}
                        for b in SITE['banners'] if 'high_visibility_section_mobile' in b['types']]
        products = zone_products(zone, prm.get('CategoriesId'), prm.get('ProductsId'))
        out.append({'ContentZone': zone, 'ContentZoneProducts': [zone_product(p) for p in products[:10]],
                    'ContentZoneBanners': banners_})
    return ok({'ContentZoneResults': out})


# ---- news -----------------------------------------------------------------------------------

def news_comments(n):
    base = [dict(c, news=n['id']) for c in n['comments']]
    return base + [c for c in S['news_comments'] if c['news'] == n['id']]


def news_comment_json(c):
    return {'Id': c['id'], 'AuthorName': c['author'], 'IsAdminAuthor': c['admin'], 'CreateTime': c['date'],
            'Body': c['text'], 'ChildComments': None, 'Photos': None, 'Votes': None,
            'IsConfirmedByPurchase': False, 'IsVoteAllowed': False}


def news_header(n):
    return {'Id': n['id'], 'Title': n['title'], 'MainPhoto': plain_photo('news', n['id']), 'Header': n['header'],
            'CommentsCount': len(news_comments(n)), 'PublicationTime': n['published']}


@route('GET', r'News')
def news_list(req):
    sections = req.args('newsQuery.criteria.sections')
    items = [n for n in SITE['news'] if not sections or n['section'] in sections]
    items.sort(key=lambda n: n['published'], reverse=True)
    sort = req.arg('newsQuery.sort')
    if sort:
        bits = sort.split()
        key = {'publicationtime': lambda n: n['published'], 'title': lambda n: n['title'],
               'commentscount': lambda n: len(news_comments(n))}.get(bits[0].lower())
        if key is None:
            return error(400, 'Unknown sort: %s' % sort, 'InvalidSort')
        items.sort(key=key, reverse=len(bits) > 1 and bits[1].lower() == 'desc')
    try:
        page, total, pages, current = page_of(items, req, 'newsQuery.')
    except ValueError:
        return error(400, 'Bad paging', 'InvalidPagination')
    return ok({'Items': [news_header(n) for n in page], 'TotalCount': total, 'TotalPages': pages, 'Page': current})


def find_news(nid):
    return next((n for n in SITE['news'] if n['id'] == nid), None)


@route('GET', r'News/(?P<id>[^/]+)')
def news(req):
    n = find_news(req.params['id'])
    if not n:
        return error(404, 'No news %s' % req.params['id'], 'NewsNotFound')
    comments = sorted(news_comments(n), key=lambda c: c['date'], reverse=True)
    body = news_header(n)
    body.update({'Comments': [news_comment_json(c) for c in comments], 'ModificationDateTime': n['published'],
                 'Body': n['body'], 'WebUrl': 'https://www.store.example/%s/%s' % (
                     'aktualnosci' if n['section'] == 'MainPage' else 'poradniki', n['id'])})
    return ok(body)


@route('POST', r'News/(?P<id>[^/]+)/Comments')
def add_news_comment(req):
    n = find_news(req.params['id'])
    if not n:
        return error(404, 'No news %s' % req.params['id'], 'NewsNotFound')
    try:
        body = req.json()
    except ValueError:
        body = None
    if not isinstance(body, dict) or not (body.get('AuthorName') or '').strip() or not (body.get('Body') or '').strip():
        return error(400, 'AuthorName and Body are required', 'InvalidRequest')
    S['news_comments'].append({'id': 'c%d' % (len(S['news_comments']) + 1), 'news': n['id'],
                               'author': body['AuthorName'].strip(), 'text': body['Body'].strip(),
                               'date': core.iso(), 'admin': False})
    return ok(None)


# ---- stores and pickup points ---------------------------------------------------------------

@route('GET', r'Departments')
def departments(req):
    city = (req.arg('city') or '').strip().lower()
    found = [d for d in PLACES['departments'] if not city or d['city'].lower() == city]
    return ok([catalog.department_json(d) for d in found])


def corners(text):
    try:
        boxes = core_json(text)
        pts = [(float(b['latitude']), float(b['longitude'])) for b in boxes]
    except (ValueError, TypeError, KeyError):
        return None
    if not pts:
        return None
    return min(a for a, _ in pts), max(a for a, _ in pts), min(b for _, b in pts), max(b for _, b in pts)


def core_json(text):
    value = json.loads(text)
    if not isinstance(value, list):
        raise ValueError('not a list')
    return value


def fits(point, packages):
    """Parcel lockers take parcels up to 64 x 38 x 41 cm and 25 kg each; other points take any."""
    if point['type'] != 'parcel_locker' or not packages:
        return True
    for pk in packages:
        dims = sorted([pk.get('Width', 0), pk.get('Height', 0), pk.get('Depth', 0)])
        if dims[0] > 38 or dims[1] > 41 or dims[2] > 64 or pk.get('Weight', 0) > 25:
            return False
    return True


def opening_hours(point):
    out = {}
    for part in point['hours'].split(';'):
        part = part.strip()
        if part == '24/7':
            return {day: ['00:00-24:00'] for day in catalog.WEEKDAYS}
        m = re.match(r'(\w+)(?:-(\w+))? (\d\d:\d\d-\d\d:\d\d)', part)
        if m:
            a = catalog.WEEKDAYS.index(m.group(1))
            b = catalog.WEEKDAYS.index(m.group(2)) if m.group(2) else a
            for i in range(a, b + 1):
                out.setdefault(catalog.WEEKDAYS[i], []).append(m.group(3))
    return out


def point_json(pt, detailed=False):
    icon = '%s/images.store.example/points/%s/0/{SIZE}.png' % (core.ORIGIN, pt['provider'])
    body = {'Id': pt['id'], 'City': pt['city'], 'PostCode': pt['postCode'], 'Street': pt['street'],
            'BuildingNumber': pt['building'], 'LocationDescription': pt['description'],
            'GeoLocation': {'Latitude': pt['lat'], 'Longitude': pt['lon']}, 'Provider': pt['provider'],
            'Type': pt['type'], 'PaymentDescription': pt['payment'], 'IconUrlTemplate': icon,
            'MarkerIconUrlTemplate': icon, 'IsAvailable': pt['active'],
            'StatusMessage': None if pt['active'] else 'Temporarily out of service',
            'OpeningHours': opening_hours(pt), 'TypeLabel': pt['typeLabel']}
    if detailed:
        body.update({'Province': pt['province'], 'IsActive': pt['active']})
    return body


@route('GET', r'DeliveryPoints')
def delivery_points(req):
    provider = req.arg('provider')
    if not provider:
        return error(400, 'provider is required', 'InvalidRequest', 'provider')
    box = corners(req.arg('boundingBoxes') or '')
    if box is None:
        return error(400, 'boundingBoxes must be a JSON list of corners', 'InvalidRequest', 'boundingBoxes')
    kinds = None
    if req.arg('PickupPointTypes'):
        try:
            kinds = set(core_json(req.arg('PickupPointTypes')))
        except ValueError:
            return error(400, 'PickupPointTypes must be a JSON list', 'InvalidRequest', 'PickupPointTypes')
    packages = []
    if req.arg('PackageDimensions'):
        try:
            packages = core_json(req.arg('PackageDimensions'))
        except ValueError:
            return error(400, 'PackageDimensions must be a JSON list', 'InvalidRequest', 'PackageDimensions')
    lat0, lat1, lon0, lon1 = box
    mid = ((lat0 + lat1) / 2, (lon0 + lon1) / 2)
    found = [pt for pt in PLACES['deliveryPoints'] if pt['provider'].lower() == provider.lower()
             and lat0 <= pt['lat'] <= lat1 and lon0 <= pt['lon'] <= lon1
             and (not kinds or pt['type'] in kinds) and fits(pt, packages)]
    found.sort(key=lambda pt: distance(mid, (pt['lat'], pt['lon'])))
    try:
        page, total, pages, current = catalog.paged(found, req.arg('pagination.pageSize'), req.arg('pagination.currentPage'), 350)
    except ValueError:
        return error(400, 'Bad paging', 'InvalidPagination')
    return ok({'Items': [point_json(pt) for pt in page], 'TotalCount': total, 'TotalPages': pages, 'Page': current})


def distance(a, b):
    """Kilometres between two (lat, lon) points."""
    la1, lo1, la2, lo2 = map(math.radians, (a[0], a[1], b[0], b[1]))
    h = math.sin((la2 - la1) / 2) ** 2 + math.cos(la1) * math.cos(la2) * math.sin((lo2 - lo1) / 2) ** 2
    return 6371 * 2 * math.asin(math.sqrt(h))


@route('GET', r'DeliveryPoints/(?P<id>[^/]+)')
def delivery_point(req):
    provider = (req.arg('provider') or '').lower()
    pt = next((x for x in PLACES['deliveryPoints'] if x['id'] == req.params['id']
               and (not provider or x['provider'].lower() == provider)), None)
    if not pt:
        return error(404, 'No delivery point %s' % req.params['id'], 'DeliveryPointNotFound')
    return ok(point_json(pt, True))


def lockers():
    return [pt for pt in PLACES['deliveryPoints'] if pt['provider'] == 'InPost']


@route('GET', r'InPostPackStations')
def pack_stations(req):
    city, province = (req.arg('cityId') or '').lower(), (req.arg('provinceId') or '').lower()
    found = [pt for pt in lockers() if pt['active'] and (not city or pt['city'].lower() == city)
             and (not province or pt['province'].lower() == province)]
    return ok([{'BuildingNumber': pt['building'], 'City': pt['city'], 'GeoLocation': {'Latitude': pt['lat'], 'Longitude': pt['lon']},
                'Id': pt['id'], 'LocationDescription': pt['description'], 'Street': pt['street']} for pt in found])


@route('GET', r'InPostPackStations/(?P<id>[^/]+)')
def pack_station(req):
    pt = next((x for x in lockers() if x['id'] == req.params['id']), None)
    if not pt:
        return error(404, 'No pack station %s' % req.params['id'], 'PackStationNotFound')
    return ok({'BuildingNumber': pt['building'], 'City': pt['city'], 'GeoLocation': {'Latitude': pt['lat'], 'Longitude': pt['lon']},
               'Id': pt['id'], 'IsActive': pt['active'], 'IsCardPayment': bool(pt['payment']), 'IsCashPayment': False,
               'LocationDescription': pt['description'], 'OperatingHours': pt['hours'], 'PaymentDescription': pt['payment'],
               'PaymentType': 'Card' if pt['payment'] else None, 'PostCode': pt['postCode'], 'Province': pt['province'],
               'Street': pt['street'], 'TypeLabel': pt['typeLabel']})


@route('GET', r'Delivery/CheckPostCodeSameDayDelivery/(?P<code>[^/]+)')
def same_day(req):
    code = req.params['code'].strip()
    if not re.match(r'^\d\d-?\d\d\d$', code):
        return Answer(400, False)
    if len(code) == 5:
        code = code[:2] + '-' + code[2:]
    if any(code.startswith(prefix) for prefix in PLACES['sameDayPostCodes']):
        return ok(None)
    return Answer(404, False)


# ---- global parameters, dictionaries, time --------------------------------------------------

@route('GET', r'GlobalParameters')
def global_parameters(req):
    return ok([{'Id': k, 'Value': v} for k, v in SITE['parameters'].items()])


@route('GET', r'GlobalParameters/Dictionaries')
def dictionaries(req):
    if not req.arg('displayProfile'):
        return error(400, 'displayProfile is required', 'InvalidRequest', 'displayProfile')
    groups = {'Courier': 'Courier', 'InPost': 'InPost', 'PolishPostDeliveryPoint': 'PolishPostDeliveryPoint',
              'NeonetPickupPoint': 'NeonetPickupPoint', 'Department': 'Department', 'Email': 'Email'}
    return ok({
        'ShipmentMethods': [{'Id': k, 'Name': v, 'Description': None, 'Picture': picture('shipments', k)}
                            for k, v in SITE['shipmentMethods'].items()],
        'ShipmentGroups': [{'Id': groups[k], 'Name': v, 'Description': None, 'Picture': picture('shipment-groups', k)}
                           for k, v in SITE['shipmentMethods'].items()],
        'PaymentMethods': [{'Id': k, 'Name': v, 'Picture': picture('payments', k)} for k, v in SITE['paymentMethods'].items()],
        'PaymentGroups': [{'Id': k, 'Name': v, 'Description': None, 'Picture': picture('payment-groups', k)}
                          for k, v in SITE['paymentGroups'].items()],
        'Shippers': [{'Id': k, 'Name': v, 'Picture': picture('shippers', k)} for k, v in SITE['shippers'].items()],
        'BankPaymentChannels': [{'Id': k, 'Name': v, 'Description': None, 'Picture': picture('banks', k)}
                                for k, v in SITE['bankChannels'].items()],
        'BuyBoxItems': [{'Id': k, 'Photo': plain_photo('buybox', k)} for k in
                        ('DeliveryDate', 'DeliveryDate_WithCutoff', 'DeliveryPrice_FreeDelivery', 'DeliveryPrice_FreeDepartment',
                         'DeliveryPrice_PaidDelivery', 'DepartmentAvailability_DepartmentNotSelected')],
    })


@route('GET', r'GlobalParameters/Configuration/GooglePay')
def google_pay(req):
    g = SITE['googlePay']
    return ok({'ApiVersion': g['apiVersion'], 'ApiVersionMinor': g['apiVersionMinor'], 'Environment': g['environment'],
               'AllowedPaymentMethods': [{'Type': 'CARD',
                                          'Parameters': {'AllowedAuthMethods': g['authMethods'], 'AllowedCardNetworks': g['networks']},
                                          'TokenizationSpecification': {'Type': 'PAYMENT_GATEWAY', 'Parameters': {
                                              'Gateway': g['gateway'], 'GatewayMerchantId': g['gatewayMerchantId']}}}],
               'TransactionInfo': {'CurrencyCode': g['currency']},
               'MerchantInfo': {'MerchantId': g['merchantId'], 'MerchantName': g['merchantName']}})


@route('GET', r'Time')
def server_time(req):
    return ok({'CurrentTime': core.iso()})
